/*
 * Shared handler that does nothing, for slots that require an action.
 */
package com.melnevel.globalapp.uic.compose

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
