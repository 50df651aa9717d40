package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Stores 16, the same constant that OpenPowerZone7PercentPicker uses.
 */
internal class OpenPowerZone7PercentPickerTopRow(private val drawerValueDelegate: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        setDrawerValue(drawerValueDelegate, 16)
    }
}
