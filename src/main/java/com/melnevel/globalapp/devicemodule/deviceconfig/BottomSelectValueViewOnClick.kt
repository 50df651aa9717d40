/*
 * A no-argument function object whose invocation does nothing.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

private object BottomSelectValueViewOnClick : () -> Unit {
    override fun invoke() {
        //no-op
    }
}
