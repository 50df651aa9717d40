package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class DrawerValueSet6_4_10_1(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 11, the lowest of the values set by the 6_4 setters.
        drawerValueDelegate.value = 11
    }
}
