/*
 * Callback object that reports one more than its stored value when invoked.
 */
package com.melnevel.globalapp.uic.compose

class ButtonAdjustRangeIncrementAction(
    private val onValueChangeFinish: (value: Int) -> Unit,
    private val value: Int,
) : () -> Unit {
    override fun invoke() {
        onValueChangeFinish(value + 1)
    }
}
