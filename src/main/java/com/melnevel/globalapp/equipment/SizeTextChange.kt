/*
 * Text-change callback that stores every edit into the size state as typed, without validation.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class SizeTextChange(
    private val size: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        size.value = it
    }
}
