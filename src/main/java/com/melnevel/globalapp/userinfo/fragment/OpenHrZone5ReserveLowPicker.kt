package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone5ReserveLowPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 5, the same value OpenHrZone5LowPicker stores into this state.
        drawerValueDelegate.value = 5
    }
}
