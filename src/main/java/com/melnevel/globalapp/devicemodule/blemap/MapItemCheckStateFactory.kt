/*
 * Creates a new Compose state starting at ToggleableState.Off on every call, so each map item gets
 * its own unchecked check state.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.state.ToggleableState

private val MapItemCheckStateFactory: () -> MutableState<ToggleableState> =
    {
        mutableStateOf(
            value = ToggleableState.Off
        )
    }
