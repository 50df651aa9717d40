/*
 * Renders the crank length destination by calling the activity's EquipmentManagementCrankSize
 * composable; the animation scope and back stack entry it is handed go unused.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class CrankLengthContent(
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
        activity.EquipmentManagementCrankSize()
    }
}
