/*
 * Hides the custom wheel size input by setting the shared visibility state to false.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

private class DismissCustomWheelSizeA(private val isShowCustomWheelSize: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isShowCustomWheelSize.value = false
    }
}
