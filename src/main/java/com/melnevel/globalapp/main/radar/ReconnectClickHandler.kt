/*
 * Function object that forwards each invocation to the supplied reconnect lambda.
 */
package com.melnevel.globalapp.main.radar

internal class ReconnectClickHandler(
    private val onReconnectClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onReconnectClick()
    }
}
