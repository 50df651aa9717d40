package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.runtime.MutableState

/**
 * Wrapper class for CustomSizeItemContent's onClick to provide named class instead of lambda.
 */
internal class ShowCustomSizeOnClick(private val isShowCustomWheelSize: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Only opens the custom input; the stored wheel size is left untouched.
        isShowCustomWheelSize.value = true
    }
}
