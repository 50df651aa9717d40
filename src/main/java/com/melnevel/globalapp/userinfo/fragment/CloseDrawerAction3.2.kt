package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Same as CloseDrawerAction: writing 0 closes the drawer.
 */
internal class CloseDrawerAction3(
    private val drawerValue: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        drawerValue.value = 0
    }
}
