package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class DrawerValueSet6_3_9_1(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // Writes 3 to the state; DrawerValueSet6_3_4_1 writes the same value.
        drawerValueDelegate.value = 3
    }
}
