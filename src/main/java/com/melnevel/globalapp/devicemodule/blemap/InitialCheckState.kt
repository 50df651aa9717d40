/*
 * Factory for the tri-state toggle state that always starts Off; each call creates a new, separate
 * MutableState.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.state.ToggleableState

internal object InitialCheckState : () -> MutableState<ToggleableState> {
    override fun invoke(): MutableState<ToggleableState> = mutableStateOf(ToggleableState.Off)
}
