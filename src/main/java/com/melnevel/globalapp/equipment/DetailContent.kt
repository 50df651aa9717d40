/*
 * Renders the detail destination by calling the activity's EquipmentManagementDetail composable
 * with the held nav controller, so that screen can navigate onward; the scope and back stack entry
 * are ignored.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class DetailContent(
    private val activity: EquipmentManagementActivity,
    private val navController: NavHostController
) : @Composable (
    AnimatedVisibilityScope,
    NavBackStackEntry
) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        activity.EquipmentManagementDetail(navController)
    }
}
