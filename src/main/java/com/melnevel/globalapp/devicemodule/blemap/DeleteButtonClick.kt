/*
 * Wraps a delete callback as a function value that forwards each call.
 */
package com.melnevel.globalapp.devicemodule.blemap

class DeleteButtonClick(private val onDeleteClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDeleteClick.invoke()
    }

}
