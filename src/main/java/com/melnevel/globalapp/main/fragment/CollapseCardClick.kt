/*
 * Click handler that closes the card by writing false to the shared expanded state.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class CollapseCardClick(private val expandedState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = false
    }
}
