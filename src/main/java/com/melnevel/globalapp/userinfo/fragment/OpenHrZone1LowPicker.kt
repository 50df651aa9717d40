package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone1LowPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 1, the same value OpenHrZone1ReserveLowPicker stores into this state.
        drawerValueDelegate.value = 1
    }
}
