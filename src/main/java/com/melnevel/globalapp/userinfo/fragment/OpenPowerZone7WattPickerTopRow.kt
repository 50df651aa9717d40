package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Stores 6, the same value that OpenPowerZone7WattPicker stores.
 */
internal class OpenPowerZone7WattPickerTopRow(
    private val drawerValueDelegate: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        setDrawerValue(drawerValueDelegate, 6)
    }
}
