package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

/** 关闭抽屉面板 */
internal class DrawerCloseTaskC(
    private val drawerType: MutableState<DrawerType>,
) {
    fun execute() {
        // Same close as WarningPickerCancelTask; both only reset drawerType to Null.
        drawerType.value = DrawerType.Null
    }
}
