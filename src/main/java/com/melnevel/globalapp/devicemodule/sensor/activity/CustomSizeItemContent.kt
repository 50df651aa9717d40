/*
 * Draws the first row of the wheel size list. It shows the custom size in millimetres while a
 * custom size is active, and clicking it sets isShowCustomWheelSize to true.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.R

/**
 * Content for the "Custom size" item of the wheel size list.
 */
@Composable
internal fun LazyItemScope.CustomSizeItemContent(
    activity: WheelSizeSelectActivity,
    isCustom: Boolean,
    isShowCustomWheelSize: MutableState<Boolean>,
    wheelSize: MutableState<Int>
) {
    // With isCustom true and wheelSize 2100, the row reads "2100 mm" on a tinted background;
    // otherwise the value is empty and the row is white. The handler is remembered per state
    // object, so recomposition reuses it.
    activity.ItemSettingRow(
        parameterName = activity.getString(R.string.customize),
        isWithStar = false,
        value = if (isCustom) "${wheelSize.value} mm" else "",
        backgroundColor = if (isCustom) Color(0xFFF9F9F9) else Color.White,
        onClick = remember(isShowCustomWheelSize) { ShowCustomSizeOnClick(isShowCustomWheelSize) }
    )
}
