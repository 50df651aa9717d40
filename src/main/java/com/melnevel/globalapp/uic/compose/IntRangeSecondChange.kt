/*
 * Stores each received Int as the range end, then reports start-to-end IntRange.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

class IntRangeSecondChange(
    val onValueChange: (IntRange) -> Unit,
    private val secondNumber: MutableState<Int>,
    private val  firstNumber:MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The end is written first, so the reported range already holds the new value.
        secondNumber.value = value
        onValueChange.invoke(IntRange(firstNumber.value, secondNumber.value))
    }
}
