/*
 * Renders the list destination through the activity's EquipmentManagementList composable, handing
 * it the nav controller plus a NavigateToDetail action bound to that same controller, so the list
 * can push the detail route.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ListContent(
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
        activity.EquipmentManagementList(
            navController,
            NavigateToDetail(navController),
        )
    }
}
