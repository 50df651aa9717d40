/*
 * Zero-argument callback that sets the shared drawer state to the speed drawer when invoked.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class SelectSpeedType(private val drawerType: MutableState<DrawerType>) : () -> Unit {
    override fun invoke() {
        drawerType.value = DrawerType.Speed
    }
}
