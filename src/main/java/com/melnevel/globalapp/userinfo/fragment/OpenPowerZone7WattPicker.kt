package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Also stores 6, so it acts the same as OpenPowerZone7WattPickerTopRow.
 */
internal class OpenPowerZone7WattPicker(private val drawerValueDelegate: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        setDrawerValue(drawerValueDelegate, 6)
    }
}
