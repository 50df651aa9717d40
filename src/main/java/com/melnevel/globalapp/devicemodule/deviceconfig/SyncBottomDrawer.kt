/*
 * Moves the bottom drawer to match the shared drawer type: DrawerType.Null closes it and any other
 * value opens it.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState

suspend fun syncBottomDrawer(state: BottomDrawerState,type:MutableState<DrawerType>) {
    if (type.value == DrawerType.Null) {
        state.close()
    } else {
        state.open()
    }
}
