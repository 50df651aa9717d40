/*
 * Left-side row callback. The tapped bean's name becomes the shared selection, then setSensor runs
 * with that name and the current isChecked state.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

internal class RadarLeftItemSelected(
    private val selectedName: MutableState<String>,
    private val fragment: SensorDetailFragment,
    private val isChecked: MutableState<Int>
) : Function1<SelectableItemBean, Unit> {
    override fun invoke(it: SelectableItemBean) {
        selectedName.value = it.name
        setSensor(fragment, selectedName, isChecked)
    }
}
