/*
 * Returns a handler that navigates to the "themeColorSetting" route, which must be registered in
 * the nav graph.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.navigation.NavHostController

inline fun darkModeSettingNavigateThemeColorSetting(navController: NavHostController): () -> Unit =    {
    navController.navigate(route = "themeColorSetting")
}
