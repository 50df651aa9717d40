package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Items appear in this order; only the first and third actions receive the expanded state, and the
 * last one receives the coroutine scope.
 */
internal class DropdownMenuContent(
    private val activity: LinePlanningDetailActivityCn,
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        DropdownMenuItem(
            onClick = ToggleExpandedItemAction(activity, expanded),
            content = ToggleExpandedItemLabel(activity)
        )
        DropdownMenuItem(onClick = SelectTypeItemAction(activity), content = SelectTypeItemLabel(activity))
        DropdownMenuItem(onClick = ExpandedItemAction(activity, expanded), content = ExpandedItemLabel(activity))
        DropdownMenuItem(onClick = ScopeItemAction(scope, activity), content = ScopeItemLabel(activity))
    }
}
