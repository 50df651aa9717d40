package com.melnevel.globalapp.userinfo.fragment

/**
 * Stateless singleton callback; invoking it has no effect at all.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
