package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 在协程中关闭抽屉面板 */
internal class WarningPickerCancelAction(
    private val scope: CoroutineScope,
    private val drawerType: MutableState<DrawerType>,
) : () -> Unit {
    override fun invoke() {
        // Fresh WarningPickerCancelTask each call; closing may happen after invoke has returned.
        scope.launch { WarningPickerCancelTask(drawerType).execute() }
    }
}
