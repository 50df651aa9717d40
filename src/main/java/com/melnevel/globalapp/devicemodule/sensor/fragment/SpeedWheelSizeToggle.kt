/*
 * Switch handler for the wheel size setting. It ignores its Boolean, stores toggle() of isChecked,
 * then calls setSensor without a selected name.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.equipment.toggle

internal class SpeedWheelSizeToggle(
    private val isChecked: MutableState<Int>,
    private val fragment: SensorDetailFragment
) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        isChecked.value = isChecked.value.toggle()
        setSensor(fragment, isChecked = isChecked)
    }

}
