/*
 * When invoked, passes the shared drawer state and the constant 11 to setDrawerValue.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenPowerZone2PercentPicker(private val drawerValueDelegate: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        setDrawerValue(drawerValueDelegate, 11)
    }
}
