package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone3ReserveLowPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 3, the same value OpenHrZone3LowPicker stores into this state.
        drawerValueDelegate.value = 3
    }
}
