/*
 * Runs onCancel if present, then always onDismiss, in that order.
 */
package com.melnevel.globalapp.uic.compose

internal class CancelDismissAction(
    private val onCancel: (() -> Unit)?,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancel?.invoke()
        onDismiss()
    }
}
