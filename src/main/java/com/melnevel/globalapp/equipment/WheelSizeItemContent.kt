/*
 * Renders one wheel size row. It takes the pair at the index, marks the row selected when the
 * pair's number equals the current wheel size, and hands a select action to the activity's row
 * composable.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class WheelSizeItemContent(
    private val tierSizePairs: List<kotlin.Pair<Int, String>>,
    private val activity: EquipmentManagementActivity,
    private val wheelSize: MutableState<Int>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        val item = tierSizePairs[index]
        val key = item.second
        val width = item.first
        // For example, if wheelSize holds 622, only the rows whose number is 622 show as selected.
        val isSelected = width == wheelSize.value
        // Keyed on activity, pair and state, so recomposition reuses one action instead of
        // creating a new one.
        val onClick =
            remember(activity, item, wheelSize) {
                WheelSizeSelectAction(activity, item, wheelSize)
            }
        activity.ItemWheelSizeRow(
            label = key,
            width = width,
            isSelected = isSelected,
            onClick = onClick,
        )
    }
}
