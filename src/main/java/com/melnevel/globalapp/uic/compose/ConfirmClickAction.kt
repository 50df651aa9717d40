/*
 * Wraps onConfirm as a plain click handler and forwards each call unchanged.
 */
package com.melnevel.globalapp.uic.compose

internal class ConfirmClickAction(private val onConfirm: () -> Unit) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
