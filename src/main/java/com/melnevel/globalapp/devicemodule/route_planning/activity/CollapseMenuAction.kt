/*
 * Closes the dropdown menu by writing false into the shared expanded state it was given.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

internal class CollapseMenuAction(
    private val expandedDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expandedDelegate.value = false
    }
}
