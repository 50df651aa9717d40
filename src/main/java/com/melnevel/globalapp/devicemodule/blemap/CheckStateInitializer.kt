/*
 * Supplies a map item's initial toggle state: each call creates a new Compose state that starts
 * Off.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.state.ToggleableState

internal object CheckStateInitializer : () -> MutableState<ToggleableState> {
    override fun invoke(): MutableState<ToggleableState> {
        return mutableStateOf(ToggleableState.Off)
    }
}
