/*
 * No-argument callback that only writes 0 to the shared drawer value state when invoked.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

private class ResetDrawerAfterZone3Reserve(
    private val drawerValueState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        drawerValueState.value = 0
    }
}
