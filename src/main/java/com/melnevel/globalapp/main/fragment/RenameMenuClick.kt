/*
 * Menu click handler that runs the rename callback, then closes the menu.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class RenameMenuClick(
    private val onRenameClick: () -> Unit,
    private val expandedState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // If the callback throws, the menu stays open.
        this.onRenameClick()
        expandedState.value = false
    }
}
