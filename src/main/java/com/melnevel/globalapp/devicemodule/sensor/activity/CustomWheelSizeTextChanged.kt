package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.runtime.MutableState

/**
 * Named class instead of lambda that stores the entered custom wheel size, or 0 if it is not a number.
 **/
internal class CustomWheelSizeTextChanged(private val wheelSize: MutableState<Int>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Non-numeric or overflowing text stores 0, e.g. "26a" gives 0 and "2096" gives 2096.
        wheelSize.value = try {
            it.toInt()
        } catch (e: Exception) {
            0
        }
    }
}
