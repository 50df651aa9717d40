/*
 * Shared stateless callback that does nothing, for places needing a () -> Unit action.
 */
package com.melnevel.globalapp.main.fragment

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
