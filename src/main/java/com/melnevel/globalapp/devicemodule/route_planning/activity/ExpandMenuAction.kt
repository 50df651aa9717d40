/*
 * Opens the dropdown menu by writing true into the shared expanded state, as the counterpart of
 * CollapseMenuAction.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

internal class ExpandMenuAction(
    private val expandedDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expandedDelegate.value = true
    }
}
