/*
 * Stores the picked tenths of the upper speed bound. It then reports a Range built from four
 * shared digit states, which hold the whole and tenths parts of the lower and upper bounds.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.runtime.MutableState

internal class SpeedPickerFourthCallback(
    private val onValueChange: (Range<Double>) -> Unit,
    private val fourthNumberDelegate: MutableState<Int>,
    private val firstNumberDelegate: MutableState<Int>,
    private val secondNumberDelegate: MutableState<Int>,
    private val thirdNumberDelegate: MutableState<Int>,
) : Function1<Int, Unit> {

    override fun invoke(number: Int) {

        fourthNumberDelegate.value = number
        // When the lower bound reaches the upper bound, the upper bound becomes lower + 0.1
        if ((firstNumberDelegate.value + (secondNumberDelegate.value / 10.0))
            >= (thirdNumberDelegate.value + (fourthNumberDelegate.value / 10.0))
        ) {
            // For example, with a lower bound of 20.5 and the upper set to 20.3, this reports 20.5
            // to 20.6, while the upper states keep 20.3.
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
