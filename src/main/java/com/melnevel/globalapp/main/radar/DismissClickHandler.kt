/*
 * Function object that forwards each invocation to the supplied dismiss lambda.
 */
package com.melnevel.globalapp.main.radar

internal class DismissClickHandler(
    private val onDismissClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismissClick()
    }
}
