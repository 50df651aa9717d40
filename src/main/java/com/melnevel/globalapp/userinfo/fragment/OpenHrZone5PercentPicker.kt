/*
 * Click callback that writes 15 into the shared drawer state, replacing any earlier value, so
 * composables reading that state recompose.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenHrZone5PercentPicker(private val drawerValueDelegate:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        drawerValueDelegate.value = 15
    }
}
