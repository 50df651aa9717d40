package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone2LowPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 2, the same value OpenHrZone2ReserveLowPicker stores into this state.
        drawerValueDelegate.value = 2
    }
}
