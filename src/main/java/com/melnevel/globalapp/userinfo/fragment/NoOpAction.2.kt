package com.melnevel.globalapp.userinfo.fragment

/**
 * Passed where a callback is required but no action is wanted.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
