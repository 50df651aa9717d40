/*
 * Wraps a Boolean Compose state as a no-argument callback that sets it to true when run.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

private class AreaExpandedOpener(private val areaExpanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        areaExpanded.value = true
    }
}
