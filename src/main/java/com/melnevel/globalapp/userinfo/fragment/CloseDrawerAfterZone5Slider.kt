/*
 * Sets the shared nullable drawer state to 0 each time it is invoked; it takes no arguments.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class CloseDrawerAfterZone5Slider(private val drawerValue: MutableState<Int?>) : Function0<Unit> {
    override fun invoke() {
        drawerValue.value = 0
    }
}
