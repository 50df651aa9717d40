/*
 * Wraps a value-click lambda as a Function0 that simply invokes it.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class WarningItemValueClick(private val onValueClick: () -> Unit) : Function0<Unit> {
    override operator fun invoke() {
        onValueClick()
    }
}
