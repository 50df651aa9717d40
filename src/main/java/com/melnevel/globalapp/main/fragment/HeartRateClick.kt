/*
 * Wraps a click handler as a function object that forwards each call to it.
 */
package com.melnevel.globalapp.main.fragment

internal class HeartRateClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
