/*
 * Closes the drawer by setting its shared state back to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class CloseDrawerAction(private val drawerValue: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        drawerValue.value = 0
    }
}
