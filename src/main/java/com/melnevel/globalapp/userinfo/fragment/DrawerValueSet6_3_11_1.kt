package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class DrawerValueSet6_3_11_1(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 1, the same value DrawerValueSet6_3_6_1 stores into this state.
        drawerValueDelegate.value = 1
    }
}
