/*
 * No-argument callback that writes 0 to the drawer value state and does nothing else.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

private class ResetDrawerAfterMaxHr(
    private val drawerValueState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        drawerValueState.value = 0
    }
}
