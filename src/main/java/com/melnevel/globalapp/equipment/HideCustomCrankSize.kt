/*
 * Hide callback that only clears isShowCustomCrankSize, leaving the typed text and crank size
 * untouched.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class HideCustomCrankSize(
    private val isShowCustomCrankSize: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowCustomCrankSize.value = false
    }
}
