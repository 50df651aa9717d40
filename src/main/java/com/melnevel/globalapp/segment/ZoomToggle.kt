/*
 * Callback that writes the toolbox's zoom flag into the shared isZoom state.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class ZoomToggle(private val isZoom: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(zoom: Boolean) {
        isZoom.value = zoom
    }
}
