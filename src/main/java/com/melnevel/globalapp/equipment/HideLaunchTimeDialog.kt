/*
 * Callback that closes the launch-time dialog by setting its shared visibility state to false.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class HideLaunchTimeDialog(
    private val isShowLaunchTimeEditDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowLaunchTimeEditDialog.value = false
    }
}
