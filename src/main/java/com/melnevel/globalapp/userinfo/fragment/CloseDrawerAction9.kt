/*
 * A no-argument callback that sets the shared drawerValue state to 0 on each call.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

class CloseDrawerAction9(
    private val drawerValue: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        drawerValue.value = 0
    }
}
