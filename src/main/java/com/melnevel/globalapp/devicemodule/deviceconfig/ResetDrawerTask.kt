/*
 * Sets the drawer state to DrawerType.Null without suspending.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal suspend fun resetDrawerTask(drawerType: MutableState<DrawerType>) {
    drawerType.value = DrawerType.Null
}
