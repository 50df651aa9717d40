/*
 * A dismiss callback that clears the name dialog's shared visibility state.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class HideNameDialogOnDismiss(
    private val showState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showState.value = false
    }
}
