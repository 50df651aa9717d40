/*
 * Callback that hides the wheel size dialog by clearing its shared visibility state.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class DismissWheelSizeDialog(
    private val isShowWheelSizeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowWheelSizeDialog.value = false
    }
}
