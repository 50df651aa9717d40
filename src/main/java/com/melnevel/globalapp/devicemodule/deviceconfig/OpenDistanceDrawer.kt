/*
 * Opens the distance drawer by setting the held drawer-type state to Distance.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class OpenDistanceDrawer(private val drawerType: MutableState<DrawerType>) :
    Function0<Unit> {
    override fun invoke() {
        drawerType.value = DrawerType.Distance
    }
}
