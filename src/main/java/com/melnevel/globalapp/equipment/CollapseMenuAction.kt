/*
 * Callback that hides a menu by setting the shared expanded state to false.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class CollapseMenuAction(
    private val expandedState: MutableState<Boolean>,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        expandedState.value = false
    }
}
