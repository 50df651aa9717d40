/*
 * Holds the editable alarm settings of a device as Compose state. There are seven alarm types, and
 * each has an on/off flag plus either a single upper threshold or a min–max range. On creation it
 * reads the alarm config for the handler's mode index through the BLE handler from BaseViewModel,
 * replaces the defaults with what comes back, and then clears the placeholder flag. writeData
 * sends all seven settings back in one message for the same mode index. Both the read and the
 * write catch their exceptions, so on failure the state keeps whatever values it already had.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class ConfigViewModel : BaseViewModel() {
    /**
     * Each enable flag maps to the device's status field. True is sent as 1, and on read only
     * status 1 gives true, so any other status value reads as disabled.
     */
    var timeThresholdEnable: Boolean by mutableStateOf(false)
    var distanceThresholdEnable: Boolean by mutableStateOf(false)
    var calorieThresholdEnable: Boolean by mutableStateOf(false)
    var speedRangeEnable: Boolean by mutableStateOf(false)
    var heartRateRangeEnable: Boolean by mutableStateOf(false)
    var cadenceRangeEnable: Boolean by mutableStateOf(false)
    var powerRangeEnable: Boolean by mutableStateOf(false)
    /**
     * The three thresholds are sent as valueMax with valueMin fixed at 0. These defaults stay in
     * place until readData replaces them.
     */
    var timeThreshold by mutableStateOf(1200)
    var distanceThreshold by mutableStateOf(5000)
    var calorieThreshold by mutableStateOf(100)
    /**
     * Speed is held as doubles but exchanged as ints. Reading widens valueMin and valueMax, and
     * writing truncates with toInt, so a lower bound of 10.9 is sent as 10.
     */
    var speedRange by mutableStateOf<Range<Double>>(Range(10.0, 70.0))
    /**
     * The first and last of each IntRange become valueMin and valueMax. On read they are rebuilt
     * as valueMin..valueMax.
     */
    var heartRateRange by mutableStateOf<IntRange>(100..160)
    var cadenceRange by mutableStateOf<IntRange>(50..130)
    var powerRange by mutableStateOf<IntRange>(140..600)
    var isEnable by mutableStateOf(true)
    /**
     * Stays true until readData finishes, whether the read succeeded or not.
     */
    var isPlaceholder by mutableStateOf(true)

    /**
     * The read starts as soon as the view model is created. Values the UI sets before it completes
     * can be overwritten by the device's values.
     */
    init {
        viewModelScope.launch {
            readData()
        }
    }

    private suspend fun readData() {
        runCatching {
            // A null handler, manager or result makes the whole chain null, so no setting changes.
            // Exceptions from the read or from await are caught and also give null.
            currBleManagerHandler?.manager?.readAlarmConfig(currBleManagerHandler?.rideModel?.getModeIndex())?.await()
        }.getOrNull()?.let {
            // Only the first alarm message in the result is applied.
            it[0].setMsgList.forEach { setMsg ->
                when (setMsg.alarmType) {
                    Config.ALARM_TYPE.ALARM_TYPE_RIDE_TIME -> {
                        timeThresholdEnable = setMsg.status == 1
                        timeThreshold = setMsg.valueMax
                    }

                    Config.ALARM_TYPE.ALARM_TYPE_RIDE_DISTANCE -> {
                        distanceThresholdEnable = setMsg.status == 1
                        distanceThreshold = setMsg.valueMax
                    }

                    Config.ALARM_TYPE.ALARM_TYPE_CALORIE -> {
                        calorieThresholdEnable = setMsg.status == 1
                        calorieThreshold = setMsg.valueMax
                    }

                    Config.ALARM_TYPE.ALARM_TYPE_SPEED -> {
                        speedRangeEnable = setMsg.status == 1
                        speedRange = Range(
                            setMsg.valueMin.toDouble(),
                            setMsg.valueMax.toDouble()
                        )
                    }

                    Config.ALARM_TYPE.ALARM_TYPE_HRM -> {
                        heartRateRangeEnable = setMsg.status == 1
                        heartRateRange = setMsg.valueMin..setMsg.valueMax
                    }

                    Config.ALARM_TYPE.ALARM_TYPE_CAD -> {
                        cadenceRangeEnable = setMsg.status == 1
                        cadenceRange = setMsg.valueMin..setMsg.valueMax
                    }

                    Config.ALARM_TYPE.ALARM_TYPE_PWR -> {
                        powerRangeEnable = setMsg.status == 1
                        powerRange = setMsg.valueMin..setMsg.valueMax
                    }

                    else -> Unit
                }
            }
        }
        // Runs after both success and failure, so the UI leaves its placeholder state even when
        // nothing was read.
        isPlaceholder = false
    }

    /**
     * Builds one alarm_msg that holds all seven alarm types, whether or not they are enabled.
     * Disabled types are sent with status 0, but their values are still written.
     */
    fun writeData() {
        viewModelScope.launch {
            runCatching {
                // If the handler or manager is null, nothing is sent. The awaited result is
                // discarded and exceptions are caught, so callers get no signal of success or
                // failure.
                currBleManagerHandler?.manager?.writeAlarmConfig(
                    arrayOf(
                        Config.alarm_msg.newBuilder().apply {
                            // Every write uses the same fixed interval value of 20.
                            alarmIntervalTime = 20
                            addAllSetMsg(
                                listOf(
                                    Config.alarm_params_set_msg.newBuilder()
                                        .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_RIDE_TIME)
                                        .setValueMin(0)
                                        .setValueMax(timeThreshold)
                                        .setStatus(if (timeThresholdEnable) 1 else 0)
                                        .build(),
                                    Config.alarm_params_set_msg.newBuilder()
                                        .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_RIDE_DISTANCE)
                                        .setValueMin(0)
                                        .setValueMax(distanceThreshold)
                                        .setStatus(if (distanceThresholdEnable) 1 else 0)
                                        .build(),
                                    Config.alarm_params_set_msg.newBuilder()
                                        .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_CALORIE)
                                        .setValueMin(0)
                                        .setValueMax(calorieThreshold)
                                        .setStatus(if (calorieThresholdEnable) 1 else 0)
                                        .build(),
                                    Config.alarm_params_set_msg.newBuilder()
                                        .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_SPEED)
                                        .setValueMin(speedRange.lower.toInt())
                                        .setValueMax(speedRange.upper.toInt())
                                        .setStatus(if (speedRangeEnable) 1 else 0)
                                        .build(),
                                    Config.alarm_params_set_msg.newBuilder()
                                        .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_HRM)
                                        .setValueMin(heartRateRange.first)
                                        .setValueMax(heartRateRange.last)
                                        .setStatus(if (heartRateRangeEnable) 1 else 0)
                                        .build(),
                                    Config.alarm_params_set_msg.newBuilder()
                                        .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_CAD)
                                        .setValueMin(cadenceRange.first)
                                        .setValueMax(cadenceRange.last)
                                        .setStatus(if (cadenceRangeEnable) 1 else 0)
                                        .build(),
                                    Config.alarm_params_set_msg.newBuilder()
                                        .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_PWR)
                                        .setValueMin(powerRange.first)
                                        .setValueMax(powerRange.last)
                                        .setStatus(if (powerRangeEnable) 1 else 0)
                                        .build()
                                )
                            )
                        }.build()
                    ), currBleManagerHandler?.rideModel?.getModeIndex()
                )?.await()
            }
        }
    }
}
