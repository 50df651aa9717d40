package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Only resets drawerValue to 0; no zone value changes.
 */
class DrawerCloseAction1(private val drawerValue: MutableState<Int>): () -> Unit {
    override fun invoke() {
        drawerValue.value=0
    }
}
