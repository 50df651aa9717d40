package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.navigation.NavHostController

/**
 * Navigation callback to the dark mode settings page.
 */
private class ThemeSettingDarkModeNavigation(
    /** Navigation controller. */
    private val navController: NavHostController,
) : () -> Unit {
    /**
     * Navigate to the dark mode settings route.
     */
    override fun invoke() {
        // This route string must match the destination that is registered for the dark mode page.
        navController.navigate("darkModeSetting")
    }
}
