/*
 * Callback that closes the wheel size dialog by writing false to its visibility state.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class DismissWheelSizeDialogAlt(
    private val isShowWheelSizeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowWheelSizeDialog.value = false
    }
}
