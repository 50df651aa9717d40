/*
 * Action that navigates the held controller to the "detail" route registered in EquipmentNavGraph.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController

internal class NavigateToDetail(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("detail")
    }
}
