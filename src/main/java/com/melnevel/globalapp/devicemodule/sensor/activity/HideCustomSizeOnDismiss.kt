package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.runtime.MutableState

/**
 * Named class instead of lambda that hides the custom wheel size input.
 */
internal class HideCustomSizeOnDismiss(private val isShowCustomWheelSize: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Has the same effect as HideCustomSizeOnClick, and the typed size stays in wheelSize.
        isShowCustomWheelSize.value = false
    }
}
