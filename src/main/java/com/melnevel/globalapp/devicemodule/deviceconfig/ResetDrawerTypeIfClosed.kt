/*
 * Sets the drawer type to Null only when the bottom drawer is closed; otherwise the type stays
 * unchanged.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState

/**
 * 若抽屉为关闭，重置抽屉类型（设为 Null）
 */
internal suspend fun resetDrawerTypeIfClosed(
    drawerState: BottomDrawerState,
    drawerType: MutableState<DrawerType>,
) {
    if (drawerState.isClosed) drawerType.value = DrawerType.Null
}
