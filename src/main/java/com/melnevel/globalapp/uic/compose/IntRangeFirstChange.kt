/*
 * Stores each received Int as the range start, then reports start-to-end IntRange.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

class IntRangeFirstChange(
    val onValueChange: (IntRange) -> Unit,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The start is written first, so the reported range already holds the new value.
        firstNumber.value = value
        onValueChange.invoke(IntRange(firstNumber.value, secondNumber.value))
    }
}
