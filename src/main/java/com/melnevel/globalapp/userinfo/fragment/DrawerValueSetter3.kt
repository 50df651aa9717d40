/*
 * Each invoke sets the given MutableState<Int> to 3.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

class DrawerValueSetter3(private val drawerValue: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        drawerValue.value = 3
    }
}
