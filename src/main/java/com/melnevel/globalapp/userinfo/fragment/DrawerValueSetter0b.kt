/*
 * Each invoke sets the given MutableState<Int> to 0 as well.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

class DrawerValueSetter0b(private val drawerValue: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        drawerValue.value = 0
    }
}
