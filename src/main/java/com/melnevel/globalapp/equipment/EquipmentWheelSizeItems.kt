/*
 * Draws the "customize" row of the wheel-size list. When the current size matches none of the
 * preset sizes, the row shows that size and uses a different title colour. Tapping the row sets a
 * shared flag so the custom-size input can open.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.R

class EquipmentWheelSizeItems(
    private val activity: EquipmentManagementActivity,
    private val isShowCustomWheelSize: MutableState<Boolean>,
    private val wheelSize: MutableState<Int>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Presets are matched on their first value. For example, with presets 622 and 559 and a
        // current size of 600, isCus is true and the row reads "600 mm".
        val wheelSizes = activity.viewModel.tierSizePairs
        val isCus =
            !wheelSizes.map { it.first }.contains(wheelSize.value)

        activity.ItemSettingRow(
            nameKey = activity.getString(R.string.customize),
            description = if (isCus) "${wheelSize.value} mm" else "",
            titleColor = if (isCus) Color(0xFFF9F9F9) else Color.White,
            click = {
                isShowCustomWheelSize.value = true
            }
        )
    }
}
