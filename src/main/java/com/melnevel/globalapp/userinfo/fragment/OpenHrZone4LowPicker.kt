package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone4LowPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 4 to the state; OpenHrZone4ReserveLowPicker writes the same value.
        drawerValueDelegate.value = 4
    }
}
