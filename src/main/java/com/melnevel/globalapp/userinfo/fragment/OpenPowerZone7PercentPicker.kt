/*
 * Each call of the instance passes the MutableState it was built with and the constant 16 to
 * setDrawerValue.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Also stores 16, matching OpenPowerZone7PercentPickerTopRow exactly.
 */
internal class OpenPowerZone7PercentPicker(private val drawerValueDelegate: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        setDrawerValue(drawerValueDelegate, 16)
    }
}
