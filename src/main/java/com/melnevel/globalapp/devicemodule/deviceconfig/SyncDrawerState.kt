/*
 * Drives the bottom drawer from the drawer type: Null closes it, any other value opens it,
 * suspending during the animation.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState

/**
 * 同步抽屉状态（Null 时关闭，其它打开）
 */
internal suspend fun syncDrawerState(
    drawerState: BottomDrawerState,
    drawerType: MutableState<DrawerType>,
) {
    if (drawerType.value == DrawerType.Null) drawerState.close() else drawerState.open()
}
