/*
 * Renders the wheel size destination by calling the activity's EquipmentManagementWheelSize
 * composable; the animation scope and back stack entry it is handed go unused.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class WheelSizeContent(
    private val activity: EquipmentManagementActivity
) : @Composable (
    AnimatedVisibilityScope,
    NavBackStackEntry
) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        activity.EquipmentManagementWheelSize()
    }
}
