/*
 * Switch handler for the radar setting. It ignores the Boolean it receives, replaces isChecked
 * with toggle() of its current value, then calls setSensor with the current selection.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.equipment.toggle

internal class RadarConfigurationToggle(
    private val isChecked: MutableState<Int>,
    private val fragment: SensorDetailFragment,
    private val selectedName: MutableState<String>
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        isChecked.value = isChecked.value.toggle()
        setSensor(fragment, selectedName, isChecked)
    }
}
