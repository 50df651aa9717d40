/*
 * Callable that writes each received Int into its state, invoking no callback.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

class ThreeDigitalFirstChange(private val firstNumber: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        firstNumber.value = value
    }
}
