package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone1ReserveLowPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 1 to the state; OpenHrZone1LowPicker writes the same value.
        drawerValueDelegate.value = 1
    }
}
