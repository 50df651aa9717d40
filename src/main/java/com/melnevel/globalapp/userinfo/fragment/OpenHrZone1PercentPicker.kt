package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone1PercentPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 11, the lowest of the values set by the percent-row setters.
        drawerValueDelegate.value = 11
    }
}
