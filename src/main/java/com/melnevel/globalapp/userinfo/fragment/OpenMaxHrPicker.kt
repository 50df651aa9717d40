/*
 * Click callback that writes 6 into the shared drawer state, overwriting any previous value and
 * triggering recomposition of its readers.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenMaxHrPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        drawerValueDelegate.value = 6
    }
}
