package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone4ReserveLowPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 4, the same value OpenHrZone4LowPicker stores into this state.
        drawerValueDelegate.value = 4
    }
}
