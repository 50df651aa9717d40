/*
 * Sets up this screen's navigation as a NavHost with two routes, the main view and a color picker,
 * and the activity renders both. The view model's currentEditColorItem drives which one shows: a
 * non-null value opens the picker, and clearing it pops back to the main view.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

class ModelManagementContent(private val activity: ModelManagementActivity) {
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        val currentEditColorItem = activity.viewModel.currentEditColorItem
        // The effect restarts whenever currentEditColorItem changes, so each new non-null item
        // navigates to the picker again. A null value pops only when the picker is the current
        // destination, which leaves the main view in place.
        LaunchedEffect(currentEditColorItem) {
            if (activity.viewModel.currentEditColorItem != null) {
                navController.navigate("PICKER_VIEW")
            } else if (navController.currentDestination?.route == "PICKER_VIEW") {
                navController.popBackStack()
            }
        }
        // These route names must match the strings that the effect above uses for navigation.
        NavHost(navController = navController, startDestination = "MainView") {
            composable("MainView") {
                activity.MainView()
            }
            composable("PICKER_VIEW") {
                activity.ColorPickerView()
            }
        }
    }
}
