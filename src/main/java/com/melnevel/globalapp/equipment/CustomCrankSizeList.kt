/*
 * Fills a lazy list with a "customize" row followed by one row per preset from the view model's
 * crankSizeList. Both kinds of row read the shared crankSize state to mark the selection. The
 * custom row opens the entry by setting isShowCustomCrankSize, while a preset row writes its size
 * straight into the editing bean and the state.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.R

internal class CustomCrankSizeList(
    private val activity: EquipmentManagementActivity,
    private val isShowCustomCrankSize: MutableState<Boolean>,
    private val crankSize: MutableState<Double>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // The custom row is highlighted when the current size is not one of the presets
            val selected = !activity.viewModel.crankSizeList.contains(crankSize.value)

            with(activity) {
                // The row shows the size only when selected; with presets 170.0 and 172.5 and a
                // size of 171.0, it shows 171.0 through display() plus " mm".
                ItemSettingRow(
                    title = activity.getString(R.string.customize),
                    showBottomLine = false,
                    value =
                        if (selected) {
                            "${crankSize.value.display()} mm"
                        } else {
                            ""
                        },
                    valueChange = if (selected) Color(0xFFF9F9F9) else Color.White,
                    onClick = { isShowCustomCrankSize.value = true },
                )
            }
        }

        val sizeList = activity.viewModel.crankSizeList
        lazyColumn.items(sizeList.size) { index ->
            val size = sizeList[index]
            // Exact Double equality, so a value such as 172.50001 selects no preset and falls to
            // the custom row.
            val selected = size == crankSize.value
            with(activity) {
                ItemCrankSizeRow(
                    size = size,
                    selected = selected,
                ) {
                    // The bean is written before the state, so recomposition sees a size already
                    // saved; a null bean throws here.
                    activity.viewModel.editingEquipmentBean!!.crankLength = size
                    crankSize.value = size
                }
            }
        }
    }
}
