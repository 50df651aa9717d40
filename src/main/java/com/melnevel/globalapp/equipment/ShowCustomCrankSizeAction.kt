/*
 * When invoked as a callback, sets the shared flag to true; repeated calls leave it true.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class ShowCustomCrankSizeAction(private val isShowCustomCrankSizeState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isShowCustomCrankSizeState.value = true
    }
}
