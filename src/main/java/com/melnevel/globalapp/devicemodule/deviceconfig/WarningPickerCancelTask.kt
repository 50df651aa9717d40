/*
 * Closes the drawer by resetting drawerType to Null, and is run by WarningPickerCancelAction
 * inside a coroutine.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

/** 关闭抽屉面板 */
internal class WarningPickerCancelTask(
    private val drawerType: MutableState<DrawerType>,
) {
    fun execute() {
        drawerType.value = DrawerType.Null
    }
}
