package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Also stores 16, matching DrawerSetter10 exactly.
 */
internal class DrawerSetter11(private val drawerValueDelegate: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        setDrawerValue(drawerValueDelegate, 16)
    }
}
