package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.runtime.MutableState

/**
 * First and second hold the lower bound's whole part and tenths; third and fourth hold the upper
 * bound's. For example, 12 and 3 mean 12.3.
 */
internal class SpeedPickerFirstCallback(
    private val onValueChange: (Range<Double>) -> Unit,
    private val firstNumberDelegate: MutableState<Int>,
    private val thirdNumberDelegate: MutableState<Int>,
    private val fourthNumberDelegate: MutableState<Int>,
    private val secondNumberDelegate: MutableState<Int>,
) : Function1<Int, Unit> {

    override fun invoke(number: Int) {

        firstNumberDelegate.value = number
        // With equal whole parts, lower tenths drop to one below upper tenths, but not below
        // zero. For example, an upper of 20.5 makes the lower 20.4.
        if (firstNumberDelegate.value == thirdNumberDelegate.value) {
            secondNumberDelegate.value = (fourthNumberDelegate.value - 1).coerceAtLeast(0)
        }
        // When the lower bound reaches the upper bound, the upper bound becomes lower + 0.1
        if ((firstNumberDelegate.value + (secondNumberDelegate.value / 10.0))
            >= (thirdNumberDelegate.value + (fourthNumberDelegate.value / 10.0))
        ) {
            onValueChange(
                Range(
                    (firstNumberDelegate.value + (secondNumberDelegate.value / 10.0)),
                    (firstNumberDelegate.value + (secondNumberDelegate.value / 10.0)) + 0.1
                )
            )
        } else {
            onValueChange(
                Range(
                    (firstNumberDelegate.value + (secondNumberDelegate.value / 10.0)),
                    (thirdNumberDelegate.value + (fourthNumberDelegate.value / 10.0))
                )
            )
        }
    }
}
