/*
 * Composes the top bar actions. A save button is always shown; for routes not opened from a share,
 * a menu button toggles a dropdown filled by DropdownMenuContent. Whether the menu is open lives
 * in one shared expanded MutableState, which the toggle action, the dismiss lambda and the menu
 * content all receive.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.melnevel.globalapp.devicemodule.blemap.ToggleExpandedAction
import kotlinx.coroutines.CoroutineScope

internal class TopBarActions(
    private val activity: LinePlanningDetailActivityCn,
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        IconButton(onClick = LinePlanningSaveAction(scope, activity), content = { LinePlanningSaveIcon(activity).Content() })
        // The overflow menu is only offered for routes not opened from a share
        if (!activity.mViewModel.ifFromShare) {
            Box(contentAlignment = Alignment.TopStart) {
                // remember keyed on expanded keeps one action across recompositions and rebuilds
                // it only when a different state object is passed.
                val onClick = remember(expanded) { ToggleExpandedAction(expanded) }
                IconButton(onClick = onClick, content = ComposableSingletonsLinePlanningDetailActivityCn.menuIcon)
                // Reading expanded.value here subscribes this composable, so a toggle recomposes
                // it and opens or closes the menu.
                val isExpanded = expanded.value
                // Tapping outside the menu or pressing back closes it by clearing the shared flag.
                val onDismissRequest = remember(expanded) { { expanded.value = false } }
                DropdownMenu(
                    expanded = isExpanded,
                    onDismissRequest = onDismissRequest,
                    content = { DropdownMenuContent(activity, scope, expanded)(this) }
                )
            }
        }
    }
}
