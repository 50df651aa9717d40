package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class DrawerValueSet6_3_6_1(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 1 to the state; DrawerValueSet6_3_11_1 writes the same value.
        drawerValueDelegate.value = 1
    }
}
