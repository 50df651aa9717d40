package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Navigation entry builder for the dark mode settings route.
 */
private class ThemeSettingDarkModeRoute(
    /** Host activity. */
    private val activity: ThemeSettingActivity,
    /** Navigation controller. */
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    /**
     * Render the dark mode settings content.
     */
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // The back stack entry is not used. The page gets the activity's shared navigation
        // controller instead of anything tied to this entry.
        activity.DarkModeSetting(navController)
    }
}
