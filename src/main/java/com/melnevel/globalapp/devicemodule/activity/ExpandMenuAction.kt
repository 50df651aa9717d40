/*
 * Opens a Compose menu by setting its shared expanded flag to true.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.runtime.MutableState

class ExpandMenuAction(
    private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { expanded.value = true }
}
