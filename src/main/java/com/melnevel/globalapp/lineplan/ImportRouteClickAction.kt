/*
 * Wraps a lambda as a function object that simply runs it when invoked.
 */
package com.melnevel.globalapp.lineplan

class ImportRouteClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

}
