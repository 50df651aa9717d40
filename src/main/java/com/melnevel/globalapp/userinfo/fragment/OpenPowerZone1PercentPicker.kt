/*
 * When invoked, passes the shared drawer state and the constant -12 to setDrawerValue.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenPowerZone1PercentPicker(private val drawerValueDelegate: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        setDrawerValue(drawerValueDelegate, -12)
    }
}
