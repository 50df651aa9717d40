/*
 * Search bar clear action that empties the held text state first, then calls the optional onClear
 * callback.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

internal class IGSSearchBarClearAction(
    private val onClear: (() -> Unit)?,
    private val textState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        textState.value = ""
        onClear?.invoke()
    }

}
