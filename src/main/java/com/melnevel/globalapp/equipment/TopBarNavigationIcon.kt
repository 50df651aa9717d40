/*
 * Draws a back-arrow icon button whose click is handled by NavigateBackOnClick, built from the
 * activity and the navigation controller.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

private class TopBarNavigationIcon(
    private val activity: EquipmentManagementActivity,
    private val navigator: NavHostController
) {
    /**
     * Declared as a RowScope extension, so it can only be invoked inside a row-scoped content
     * lambda.
     */
    @Composable
    operator fun RowScope.invoke() {
        IconButton(onClick = NavigateBackOnClick(activity, navigator)) {
            Icon(Icons.Filled.ArrowBack, contentDescription = "back")
        }
    }
}
