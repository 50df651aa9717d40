/*
 * A no-argument function object that ignores every invocation.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

private object BottomSelectZoneViewOnClick : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
