/*
 * Closes a Compose menu by setting its shared expanded flag to false.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.runtime.MutableState

class CollapseMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
