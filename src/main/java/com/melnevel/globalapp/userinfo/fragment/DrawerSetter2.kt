package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Stores 6, the same value that DrawerSetter3 stores.
 */
internal class DrawerSetter2(
    private val drawerValueDelegate: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        setDrawerValue(drawerValueDelegate, 6)
    }
}
