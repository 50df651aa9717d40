/*
 * Composable pair of selectable rows, right side then left side, for choosing the radar side. Both
 * rows share one selectedName state. Each tap goes to a callback that stores the tapped name and
 * calls setSensor.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.uic.compose.SelectableItem

internal class RadarConfigurationItems(
    private val fragment: SensorDetailFragment,
    private val selectedName: MutableState<String>,
    private val isChecked: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        // Reading selectedName.value here makes both rows recompose when either callback changes
        // it. Each row's bean is built from the localized side label.
        SelectableItem(
            selectedNameRight = selectedName.value,
            selectableItemBean = SelectableItemBean(fragment.getString(R.string.right_side)),
            onItemSelected = RadarRightItemSelected(
                selectedName,
                fragment,
                isChecked
            )
        )
        SelectableItem(
            selectedNameRight = selectedName.value,
            selectableItemBean = SelectableItemBean(fragment.getString(R.string.left_side)),
            onItemSelected = RadarLeftItemSelected(selectedName, fragment, isChecked)
        )
    }
}
