/*
 * Callback that raises the wheel-size dialog flag; invoking it while already true leaves the value
 * unchanged.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class ShowWheelSizeDialog(private val isShowWheelSizeDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isShowWheelSizeDialog.value = true
    }
}
