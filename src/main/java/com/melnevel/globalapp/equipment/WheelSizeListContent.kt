/*
 * Fills the wheel size lazy column with a custom-size header first, then one row for each size
 * pair from the view model.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

private class WheelSizeListContent(
    private val activity: EquipmentManagementActivity,
    private val isShowCustomWheelSize: MutableState<Boolean>,
    private val wheelSize: MutableState<Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = WheelSizeCustomHeader(activity, isShowCustomWheelSize, wheelSize))
        // The list is read once, so the item count and the rows index into the same list and stay
        // in range.
        val tierSizePairs = activity.viewModel.tierSizePairs
        lazyColumn.items(count = tierSizePairs.size, itemContent = WheelSizeItemContent(tierSizePairs, activity, wheelSize))
    }
}
