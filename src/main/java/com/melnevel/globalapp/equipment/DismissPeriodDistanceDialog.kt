/*
 * Hides the period-distance dialog by setting its shared visibility state to false.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class DismissPeriodDistanceDialog(
    private val showState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showState.value = false
    }
}
