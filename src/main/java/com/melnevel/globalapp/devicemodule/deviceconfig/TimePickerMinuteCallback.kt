/*
 * Stores the picked minute in its shared state, then reports the three time states (hour, minute,
 * second) as a total number of seconds.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class TimePickerMinuteCallback(
    private val onValueChange: (Int) -> Unit,
    private val secondNumberDelegate: MutableState<Int>,
    private val firstNumberDelegate: MutableState<Int>,
    private val thirdNumberDelegate: MutableState<Int>,
) : Function1<Int, Unit> {

    override fun invoke(number: Int) {

        // The minute is stored first so the sum reads the new value; 0 h, 5 min and 30 s give 330.
        secondNumberDelegate.value = number
        // Hours, minutes and seconds combined into total seconds
        onValueChange(
            (firstNumberDelegate.value) * 60 * 60
                    + secondNumberDelegate.value * 60 + thirdNumberDelegate.value
        )
    }
}
