/*
 * Adapts a Boolean callback to a no-argument one, ignoring the value.
 */
package com.melnevel.globalapp.main.fragment

class AutoSynchronizeTabSwitchAction(private val onCheckedChange: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        onCheckedChange()
    }
}
