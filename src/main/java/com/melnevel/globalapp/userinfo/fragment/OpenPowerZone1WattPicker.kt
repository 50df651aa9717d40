/*
 * When invoked, passes the shared drawer state and the constant -2 to setDrawerValue.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenPowerZone1WattPicker(private val drawerValueDelegate: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        setDrawerValue(drawerValueDelegate, -2)
    }
}
