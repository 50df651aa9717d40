/*
 * Sets the shared drawerType state to DrawerType.Time; because it is a Compose MutableState,
 * composables reading it recompose.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

class LapTimeDrawerAction(private val drawerType: MutableState<DrawerType>) :
    Function0<Unit> {
    override fun invoke() {
        drawerType.value = DrawerType.Time
    }

}
