/*
 * Callable that writes false to the shared Compose expanded state each time it is invoked.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal class CollapseMenu(private val expanded: androidx.compose.runtime.MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
