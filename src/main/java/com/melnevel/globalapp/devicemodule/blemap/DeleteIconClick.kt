/*
 * Wraps a delete callback as a function value; invoking it calls the callback once.
 */
package com.melnevel.globalapp.devicemodule.blemap

class DeleteIconClick(private val onDeleteClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDeleteClick.invoke()
    }

}
