/*
 * Sets the shared drawer type back to DrawerType.Null once the bottom drawer is closed, and
 * otherwise does nothing.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState

suspend fun resetDrawerTypeWhenClosed(state: BottomDrawerState,type:MutableState<DrawerType>) {
    if (state.isClosed) {
        type.value = DrawerType.Null
    }
}
