/*
 * Runs the optional delete callback, and does nothing when none was given.
 */
package com.melnevel.globalapp.devicemodule.blemap

internal class DeleteClickAction(
    private val onDeleteClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onDeleteClick?.invoke()
    }
}
