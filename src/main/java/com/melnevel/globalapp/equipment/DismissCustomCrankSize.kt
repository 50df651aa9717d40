/*
 * Dismiss callback that only hides the custom crank size entry, leaving the typed text unchanged.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class DismissCustomCrankSize(
    private val isShowCustomCrankSize: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowCustomCrankSize.value = false
    }
}
