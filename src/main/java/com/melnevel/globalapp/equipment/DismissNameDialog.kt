/*
 * Closes the name dialog by clearing the visibility flag it shares with its caller.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class DismissNameDialog(
    private val showState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showState.value = false
    }
}
