/*
 * A shared singleton callback whose invocation has no effect.
 */
package com.melnevel.globalapp.devicemodule.activity

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
