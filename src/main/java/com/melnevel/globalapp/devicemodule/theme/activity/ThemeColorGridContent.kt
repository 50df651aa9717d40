package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State

/**
 * Grid content builder for the color page.
 *
 * Shows nine placeholder items while the color list is null or empty.
 */
private class ThemeColorGridContent(
    /** Current color list. */
    private val colorList: State<List<Int>>,
    /** Host activity for rendering items. */
    private val activity: ThemeSettingActivity,
) : LazyGridScope.() -> Unit {
    /**
     * Build grid items for the current list state.
     */
    override fun invoke(scope: LazyGridScope) {
        // A list that is empty or has no value yet shows nine placeholder items, so the grid keeps
        // its layout before colors arrive.
        if (colorList.value.isNullOrEmpty()) {
            scope.items(9, itemContent = ThemeColorHeaderItem(activity))
        } else {
            // Reading the state once makes the item count and each indexed lookup use the same
            // list snapshot.
            val colorList = this.colorList.value
            scope.items(colorList.size) { index -> activity.ColorItem(colorList[index]) }
        }
    }
}
