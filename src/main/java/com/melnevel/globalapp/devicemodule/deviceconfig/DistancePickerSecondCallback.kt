/*
 * Stores the picked hundredths, then reports the whole part plus the hundredths, passed through
 * the activity's setLength, as an Int.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import kotlin.jvm.internal.Ref

internal class DistancePickerSecondCallback(
    private val secondNumber: Ref.IntRef,
    private val onValueChange: (Int) -> Unit,
    private val activity: WarningConfigActivity,
    private val firstNumber: Ref.IntRef
) : Function1<Int, Unit> {

    override fun invoke(element: Int) {

        // Both distance callbacks share these IntRefs, so each reads the other's latest value; for
        // example, 7 and 5 give 7.05 before setLength.
        secondNumber.element = element
        onValueChange(
            with(activity) {
                (firstNumber.element + (secondNumber.element / 100.0)).setLength()
            }.toInt()
        )
    }
}
