/*
 * Stores the picked tenths of the lower speed bound. It then reports a Range built from four
 * shared digit states, which hold the whole and tenths parts of the lower and upper bounds.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.runtime.MutableState

internal class SpeedPickerSecondCallback(
    private val onValueChange: (Range<Double>) -> Unit,
    private val secondNumberDelegate: MutableState<Int>,
    private val firstNumberDelegate: MutableState<Int>,
    private val thirdNumberDelegate: MutableState<Int>,
    private val fourthNumberDelegate: MutableState<Int>,
) : Function1<Int, Unit> {

    override fun invoke(number: Int) {

        secondNumberDelegate.value = number
        // When the lower bound reaches the upper bound, the upper bound becomes lower + 0.1
        if ((firstNumberDelegate.value + (secondNumberDelegate.value / 10.0))
            >= (thirdNumberDelegate.value + (fourthNumberDelegate.value / 10.0))
        ) {
            // For example, with an upper bound of 20.5 and the lower tenths set to 7, this reports
            // 20.7 to 20.8, while the upper states keep 20.5.
            onValueChange(
                Range(
                    (firstNumberDelegate.value + (secondNumberDelegate.value / 10.0)),
                    (firstNumberDelegate.value + (secondNumberDelegate.value / 10.0)) + 0.1
                )
            )
        } else {
            // The lower bound is below the upper bound here, so android.util.Range accepts the
            // pair; it rejects an upper bound below the lower.
            onValueChange(
                Range(
                    (firstNumberDelegate.value + (secondNumberDelegate.value / 10.0)),
                    (thirdNumberDelegate.value + (fourthNumberDelegate.value / 10.0))
                )
            )
        }
    }
}
