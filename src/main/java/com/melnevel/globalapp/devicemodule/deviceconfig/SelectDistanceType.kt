/*
 * Zero-argument callback that sets the shared drawer state to the distance drawer when invoked.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class SelectDistanceType(private val drawerType: MutableState<DrawerType>) : () -> Unit {
    override fun invoke() {
        drawerType.value = DrawerType.Distance
    }
}
