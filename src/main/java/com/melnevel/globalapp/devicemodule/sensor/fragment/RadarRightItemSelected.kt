/*
 * Right-side row callback with the same steps as the left one. The tapped bean's name replaces
 * selectedName, then setSensor runs with that name and isChecked.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

internal class RadarRightItemSelected(
    private val selectedName: MutableState<String>,
    private val fragment: SensorDetailFragment,
    private val isChecked: MutableState<Int>
) : Function1<SelectableItemBean, Unit> {
    override fun invoke(it: SelectableItemBean) {
        selectedName.value = it.name
        setSensor(fragment, selectedName, isChecked)
    }
}
