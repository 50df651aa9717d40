/*
 * Closes the area menu by setting the shared expanded state to false, without changing the
 * selection.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

internal class CollapseAreaMenu(
    private val areaExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        areaExpanded.value = false
    }
}
