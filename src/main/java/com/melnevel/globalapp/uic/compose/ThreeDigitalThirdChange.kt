/*
 * Callable that writes each received Int into its state, invoking no callback.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

class ThreeDigitalThirdChange(private val thirdNumber: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        thirdNumber.value = value
    }
}
