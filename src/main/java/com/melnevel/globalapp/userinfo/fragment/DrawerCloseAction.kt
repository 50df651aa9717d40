/*
 * Callable that puts the shared drawer state back to its closed value each time it is invoked.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class DrawerCloseAction(
    private val drawerValueState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // 0 closes the drawer
        drawerValueState.value = 0
    }
}
