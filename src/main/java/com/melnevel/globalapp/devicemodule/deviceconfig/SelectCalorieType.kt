/*
 * Zero-argument callback that sets the shared drawer state to the calorie drawer when invoked.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class SelectCalorieType(private val drawerType: MutableState<DrawerType>) : () -> Unit {
    override fun invoke() {
        drawerType.value = DrawerType.Calorie
    }
}
