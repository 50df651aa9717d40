/*
 * Stateless action that does nothing, usable wherever a () -> Unit is required.
 */
package com.melnevel.globalapp.equipment

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
