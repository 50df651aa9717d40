/*
 * Builds the four entries of the route detail overflow menu, in display order. Each entry pairs a
 * click action with a label object, and every one of them is given the activity. The commit and
 * export actions also get the menu's shared expanded state, and the delete action gets the
 * coroutine scope.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class DropdownMenuContent(
    private val activity: LinePlanningDetailActivityCn,
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
) {
    /**
     * Called with the ColumnScope of DropdownMenu's content lambda, which each label then receives
     * as its receiver.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        DropdownMenuItem(
            onClick = CommitRoadMapAction(activity, expanded),
            content = { with(RenameMenuItemLabel(activity)) { Content() } }
        )
        DropdownMenuItem(onClick = ShareDialogAction(activity), content = { ShareToFriendText(activity)(this) })
        DropdownMenuItem(onClick = ShowOutputDialogAction(activity, expanded), content = { ExportLineFileText(activity)(this) })
        DropdownMenuItem(onClick = DeleteRouteAction(scope, activity), content = { DeleteRouteText(activity)(this) })
    }
}
