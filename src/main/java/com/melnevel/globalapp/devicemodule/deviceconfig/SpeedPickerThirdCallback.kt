package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.runtime.MutableState

/**
 * Third and fourth hold the upper bound's whole part and tenths; first and second hold the lower
 * bound's. For example, 20 and 5 mean 20.5.
 */
internal class SpeedPickerThirdCallback(
    private val onValueChange: (Range<Double>) -> Unit,
    private val thirdNumberDelegate: MutableState<Int>,
    private val firstNumberDelegate: MutableState<Int>,
    private val secondNumberDelegate: MutableState<Int>,
    private val fourthNumberDelegate: MutableState<Int>,
) : Function1<Int, Unit> {

    override fun invoke(number: Int) {

        thirdNumberDelegate.value = number
        // With equal whole parts, upper tenths rise to one above lower tenths, carrying into the
        // whole part past nine. For example, a lower of 20.4 makes the upper 20.5.
        if (firstNumberDelegate.value == thirdNumberDelegate.value) {
            if (secondNumberDelegate.value >= 9) {
                thirdNumberDelegate.value = firstNumberDelegate.value + 1
                fourthNumberDelegate.value = 0
            } else {
                fourthNumberDelegate.value = secondNumberDelegate.value + 1
            }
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
