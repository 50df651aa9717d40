/*
 * Zero-argument callback that sets the shared drawer state to the time drawer when invoked.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class SelectTimeType(private val drawerType: MutableState<DrawerType>) : () -> Unit {
    override fun invoke() {
        drawerType.value = DrawerType.Time
    }
}
