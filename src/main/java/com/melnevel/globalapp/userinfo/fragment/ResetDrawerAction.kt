/*
 * Closes the drawer as a no-argument callback by writing 0 to the shared drawer value state.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/** 关闭抽屉 lambda */
private class ResetDrawerAction(
    private val drawerValueState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        drawerValueState.value = 0
    }
}
