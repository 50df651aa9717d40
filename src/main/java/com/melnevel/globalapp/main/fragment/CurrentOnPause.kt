/*
 * A singleton no-argument callback whose invocation does nothing.
 */
package com.melnevel.globalapp.main.fragment

internal object CurrentOnPause : () -> Unit {
    override fun invoke() {
    }
}
