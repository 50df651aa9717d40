package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone2ReserveLowPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 2 to the state; OpenHrZone2LowPicker writes the same value.
        drawerValueDelegate.value = 2
    }
}
