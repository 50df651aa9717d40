/*
 * A callable that, when invoked, sets the shared Compose drawer state to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

private class DrawerCloseAction4(
    private val drawerValueDelegate: MutableState<Int?>,
) : () -> Unit {

    override fun invoke() {
        drawerValueDelegate.value = 0
    }
}
