/*
 * Stores the picked whole part, then reports it plus the hundredths, passed through the activity's
 * setLength, as an Int.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import kotlin.jvm.internal.Ref

internal class DistancePickerFirstCallback(
    private val firstNumber: Ref.IntRef,
    private val onValueChange: (Int) -> Unit,
    private val activity: WarningConfigActivity,
    private val secondNumber: Ref.IntRef
) : Function1<Int, Unit> {

    override fun invoke(element: Int) {

        // Both distance callbacks share these IntRefs, so each reads the other's latest value; for
        // example, 3 and 25 give 3.25 before setLength.
        firstNumber.element = element
        onValueChange(
            with(activity) {
                (firstNumber.element + (secondNumber.element / 100.0)).setLength()
            }.toInt()
        )
    }
}
