/*
 * Menu click handler that runs the delete callback and then closes the menu.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class DeleteMenuClick(
    private val onDeleteDeviceClick: () -> Unit,
    private val expandedState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // The callback runs first; if it throws, the menu stays open.
        onDeleteDeviceClick()
        expandedState.value = false
    }
}
