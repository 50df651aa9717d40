/*
 * Draws the top bar's leading button, which clears the selection while the view model is in select
 * mode and otherwise navigates back.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class NavigationIcon(private val activity: BleMapManagementActivity) {
    @Composable
    operator fun invoke() {
        if (activity.viewModel.isSelectMode) {
            // remember keyed on activity keeps one action instance across recompositions.
            IconButton(
                onClick = remember(activity) { ClearSelectionAction(activity) },
                content = ComposableSingletonsBleMapManagementActivity.clearSelectionIcon
            )
        } else {
            IconButton(
                onClick = remember(activity) { BackNavigationAction(activity) },
                content = ComposableSingletonsBleMapManagementActivity.backIcon
            )
        }
    }
}
