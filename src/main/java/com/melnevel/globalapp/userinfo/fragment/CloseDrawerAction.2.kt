package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Closes the drawer by writing 0 to the shared drawer state.
 */
internal class CloseDrawerAction(
    private val drawerValue: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        drawerValue.value = 0
    }
}
