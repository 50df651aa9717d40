/*
 * Sets the shared drawer-type state to DrawerType.Power each time this no-argument callback runs.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class PowerDrawerSelect(
    private val drawerType: MutableState<DrawerType>
) : Function0<Unit> {
    override fun invoke() {
        drawerType.value = DrawerType.Power
    }
}
