package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class WheelSizeInputParser(
    private val showTempWheelSize: MutableState<Int>
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Input that is not a number keeps the current size
        val size = try {
            // Blank, decimal or out-of-Int-range text throws, so "2096.5" leaves the size
            // unchanged.
            input.toInt()
        } catch (_: Exception) {
            showTempWheelSize.value
        }
        showTempWheelSize.value = size
    }
}
