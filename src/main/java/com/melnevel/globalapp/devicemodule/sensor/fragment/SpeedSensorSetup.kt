/*
 * Coroutine step for the speed sensor that calls setSensor only once a wheel size has been set.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal class SpeedSensorSetup(
    private val fragment: SensorDetailFragment,
    private val isChecked: MutableState<Int>
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        // A wheelSize of 0 skips the call. selectedName is not passed, so setSensor uses its
        // default for it.
        if (fragment.sensorViewModel.wheelSize != 0)
            setSensor(
                fragment,
                isChecked = isChecked
            )
    }
}
