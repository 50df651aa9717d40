package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class DrawerValueSet6_3_4_1(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 3, the same value DrawerValueSet6_3_9_1 stores into this state.
        drawerValueDelegate.value = 3
    }
}
