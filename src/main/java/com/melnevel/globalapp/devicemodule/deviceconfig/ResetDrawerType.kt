/*
 * Sets the drawer type to Null, the value on which syncDrawerState closes the drawer.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

/**
 * 重置抽屉类型为非抽屉态（Null）
 */
internal suspend fun resetDrawerType(drawerType: MutableState<DrawerType>) {
    drawerType.value = DrawerType.Null
}
