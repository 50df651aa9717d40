package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Stores 16, the same constant that DrawerSetter11 uses.
 */
internal class DrawerSetter10(private val drawerValueDelegate: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        setDrawerValue(drawerValueDelegate, 16)
    }
}
