/*
 * Click handler that opens the card by setting the shared expanded state to true;
 * CollapseCardClick sets it back.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class ExpandCardClick(private val expandedState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = true
    }
}
