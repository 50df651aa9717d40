package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone3LowPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 3 to the state; OpenHrZone3ReserveLowPicker writes the same value.
        drawerValueDelegate.value = 3
    }
}
