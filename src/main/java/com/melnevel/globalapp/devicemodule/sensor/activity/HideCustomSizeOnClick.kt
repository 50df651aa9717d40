package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.runtime.MutableState

/**
 * Named class instead of lambda that hides the custom wheel size input.
 */
internal class HideCustomSizeOnClick(
    private val isShowCustomWheelSize: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Closes the input without changing the entered size or the activity result.
        isShowCustomWheelSize.value = false
    }
}
