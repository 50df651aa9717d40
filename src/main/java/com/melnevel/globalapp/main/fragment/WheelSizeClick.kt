/*
 * Function object that forwards each invocation to the wheel-size click handler.
 */
package com.melnevel.globalapp.main.fragment

internal class WheelSizeClick(private val onWheelSizeClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onWheelSizeClick()
    }
}
