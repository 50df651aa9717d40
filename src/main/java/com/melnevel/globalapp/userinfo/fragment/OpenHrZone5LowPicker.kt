package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone5LowPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 5 to the state; OpenHrZone5ReserveLowPicker writes the same value.
        drawerValueDelegate.value = 5
    }
}
