/*
 * Singleton zero-argument callback whose invocation has no effect at all.
 */
package com.melnevel.globalapp.main

object NoOpAction : Function0<Unit> {
    override fun invoke() { /* 什么都不做 */ }
}
