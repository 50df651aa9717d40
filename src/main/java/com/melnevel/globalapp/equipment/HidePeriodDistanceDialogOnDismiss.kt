/*
 * A dismiss callback that sets the period-distance dialog's shared visibility state to false.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class HidePeriodDistanceDialogOnDismiss(
    private val showState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showState.value = false
    }
}
