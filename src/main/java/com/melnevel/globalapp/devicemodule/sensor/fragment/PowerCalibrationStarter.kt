/*
 * Starts power calibration. It marks a request as in flight, then collects the view model's
 * calibration flow, passing each result to CalibrationStatusCollector.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * 启动功率校准
 */
internal class PowerCalibrationStarter(private val fragment: SensorDetailFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        fragment.sensorViewModel.isRequesting.postValue(true)
        // collect suspends until the flow completes.
        fragment.sensorViewModel.powerCalibration()
            .collect(CalibrationStatusCollector(fragment))
    }
}
