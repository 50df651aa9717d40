/*
 * Draws one preset tire size row, checked when its size equals the current wheel size; clicking it
 * returns that size as the activity result.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.TierSizeItemContent(
    tierSizePairs: List<Pair<Int, String>>,
    activity: WheelSizeSelectActivity,
    i: Int,
    wheelSize: MutableState<Int>
) {
    // i must be a valid index into tierSizePairs, or this throws.
    val pair = tierSizePairs[i]
    val (size, name) = pair
    // Keyed on the current wheel size, so the check mark moves when the selection changes.
    val isSelected = remember(wheelSize.value) { size == wheelSize.value }
    activity.ItemWheelSizeRow(
        detail = name,
        size = size,
        isChecked = isSelected,
        onClick = remember(activity, pair) { TierSizeSelectOnClick(activity, pair) }
    )
}
