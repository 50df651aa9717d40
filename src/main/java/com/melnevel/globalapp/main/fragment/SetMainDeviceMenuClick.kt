/*
 * Menu click handler that runs the set-main-device callback, then closes the menu.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class SetMainDeviceMenuClick(
    private val onSetMainDeviceClick: () -> Unit,
    private val expandedState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // If the callback throws, the menu stays open.
        onSetMainDeviceClick()
        expandedState.value = false
    }
}
