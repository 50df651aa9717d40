/*
 * Adds three composable routes to a navigation graph, each showing a screen called with the
 * activity as receiver and given the same NavHostController, so any screen can navigate to the
 * others.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

/**
 * Implementing the function type lets an instance be passed wherever a graph-building lambda is
 * expected.
 */
class ThemeSettingNavGraph(
    val activity: ThemeSettingActivity,
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Navigation calls must use these route strings exactly.
        builder.composable("darkModeSetting"){
            // DarkModeSetting is called on the activity, so it needs the activity as receiver.
            with(activity){
                DarkModeSetting(navController = navController)
            }
        }

        builder.composable("themeSetting"){
            with(activity){
                ThemeSetting(navController = navController)
            }
        }
        builder.composable("themeColorSetting"){
            with(activity){
                ThemeColorSetting(navController = navController)
            }
        }
    }
}
