/*
 * Callback that sends the pending wheel size held in shared state to the device handler and closes
 * the wheel size dialog.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class WheelSizeApply(
    private val handler: DeviceBleManagerHandler,
    private val showTempWheelSize: MutableState<Int>,
    private val isShowWheelSizeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        handler.setWheelSize(showTempWheelSize.value)
        isShowWheelSizeDialog.value = false
    }
}
