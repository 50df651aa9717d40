/*
 * Callback that shows a menu by setting the shared expanded state to true.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class ExpandMenuAction(
    private val expandedState: MutableState<Boolean>,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        expandedState.value = true
    }
}
