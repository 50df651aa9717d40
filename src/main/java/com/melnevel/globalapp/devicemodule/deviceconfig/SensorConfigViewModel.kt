/*
 * Mirrors a heart-rate accessory's alert, shutdown and sport-mode settings in Compose state and
 * writes user changes back to it over BLE. On creation it fetches the member's heart-rate
 * intervals from the network, sends their start values plus the maximum heart rate to the device
 * as zones, and builds the high and low zone maps that the zone selectors use. readSetting fills
 * the state from three separate device reads, so one failing read does not block the others. Each
 * UI handler updates state first and then rewrites either the alert-and-shutdown pair or the sport
 * mode. Zone numbers are recomputed only where the maps are already built, because they are filled
 * in asynchronously.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.PeripheralConfig
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.ktx.readAccessoriesAllConfigInfo
import com.melnevel.blelib.ktx.readAccessoriesHeartRateAlert
import com.melnevel.blelib.ktx.readAccessoriesSportMode
import com.melnevel.blelib.ktx.writeAccessoriesAllConfigReset
import com.melnevel.blelib.ktx.writeAccessoriesHeartRateAlert
import com.melnevel.blelib.ktx.writeAccessoriesHeartRateZone
import com.melnevel.blelib.ktx.writeAccessoriesShutdownConfig
import com.melnevel.blelib.ktx.writeAccessoriesSportMode
import com.melnevel.globalapp.core.RangeBase
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class SensorConfigViewModel : BaseViewModel() {

    /**
     * Assigned only when the interval request succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var heartZone: List<RangeBase>

    /**
     * Invoked at most once, at the end of the interval load in init.
     */
    var onLoadSuccess: (() -> Unit)? = null
    var onLoadError: (() -> Unit)? = null
    //心率是否开启
    var heartRateChecked by mutableStateOf(false)
    //心率过速设置
    var highWarningType by mutableStateOf(AlertType.Manual)
    /**
     * Keys are each zone's upper bound and values are its label; insertion order follows
     * heartZone, so key position plus one is the zone number.
     */
    lateinit var highZoneMap: Map<Int, String>
    var highWarningValue by mutableStateOf(0L)
    var highWarningChecked by mutableStateOf(false)
    /**
     * 1-based position of highWarningValue among highZoneMap keys; becomes 0 when the value is not
     * a key, since indexOf returns -1.
     */
    var highZone by mutableStateOf(1)

    //心率过缓设置
    var lowWarningType by mutableStateOf(AlertType.Manual)
    /**
     * Keys are each zone's lower bound, with the first raised to 30 if it is below 30.
     */
    lateinit var lowZoneMap: Map<Int, String>
    var lowWarningValue by mutableStateOf(0L)
    var lowWarningChecked by mutableStateOf(false)
    var lowZone by mutableStateOf(1)

    //自动关机设置
    var autoShutdownEnable by mutableStateOf(false)
    var shutdownTime by mutableStateOf(0)

    //按一下即可不同模式切换
    var pressToSwitchEnable by mutableStateOf(false)
    /**
     * Plain field, not Compose state: it is only read from the device and sent back unchanged in
     * the sport-mode write.
     */
    var mMode: PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE = PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_DEFAULT

    /**
     * 读取当前设置
     */
    fun readSetting() {
        viewModelScope.launch {
            // 读取心率报警设置
            runCatching {
                // The !! turns a missing handler or manager into an exception inside runCatching,
                // so onSuccess is skipped and the current state is kept.
                currBleManagerHandler?.manager?.readAccessoriesHeartRateAlert()?.await()!!
            }.onSuccess {
                val hrmWarn = it.message.hrmWarn
                heartRateChecked = hrmWarn.warnSwitch
                // Only PHW_ZONE maps to ByZone; every other device type is shown as Manual.
                highWarningType = when (hrmWarn.highWarnType) {
                    PeripheralHr.PERIPHERAL_HR_WARN_TYPE.PHW_ZONE -> AlertType.ByZone
                    else -> AlertType.Manual
                }
                highWarningValue = hrmWarn.highValue
                highWarningChecked = hrmWarn.highSwitch
                lowWarningType = when (hrmWarn.lowWarnType) {
                    PeripheralHr.PERIPHERAL_HR_WARN_TYPE.PHW_ZONE -> AlertType.ByZone
                    else -> AlertType.Manual
                }
                lowWarningValue = hrmWarn.lowValue
                lowWarningChecked = hrmWarn.lowSwitch
                // For example, keys [120, 140, 160, 180, 195] and a high value of 160 give index
                // 2, so zone 3.
                if (::highZoneMap.isInitialized) highZone = highZoneMap.keys.toList().indexOf(highWarningValue.toInt()) + 1
                if (::lowZoneMap.isInitialized) lowZone = lowZoneMap.keys.toList().indexOf(lowWarningValue.toInt()) + 1
            }
            // 读取运动模式设置
            runCatching {
                currBleManagerHandler?.manager?.readAccessoriesSportMode()?.await()!!
            }.onSuccess {
                val sportMode = it.message.sportMode
                pressToSwitchEnable = sportMode.keySwitch
                mMode = sportMode.mode
            }
            // The shutdown settings come from the all-config read, not from a dedicated one.
            runCatching {
                currBleManagerHandler?.manager?.readAccessoriesAllConfigInfo()?.await()!!
            }.onSuccess {
                val shutdown = it.message.shutdown
                autoShutdownEnable = shutdown.shutdownSwitch
                shutdownTime = shutdown.countdown
            }
        }
    }

    /**
     * 写入设置，非响声
     */
    private fun writeSettingNoSound() {
        viewModelScope.launch {
            // Sends the full alert message built from current state, so every handler rewrites
            // both thresholds; Manual maps to PHW_CUSTOM.
            val heartRateSetting = PeripheralHr.peripheral_hr_data_warn.newBuilder()
                .setWarnSwitch(heartRateChecked)
                .setHighWarnType(
                    if (highWarningType == AlertType.Manual) PeripheralHr.PERIPHERAL_HR_WARN_TYPE.PHW_CUSTOM
                    else PeripheralHr.PERIPHERAL_HR_WARN_TYPE.PHW_ZONE
                ).setHighValue(highWarningValue)
                .setHighSwitch(highWarningChecked)
                .setLowWarnType(
                    if (lowWarningType == AlertType.Manual) PeripheralHr.PERIPHERAL_HR_WARN_TYPE.PHW_CUSTOM
                    else PeripheralHr.PERIPHERAL_HR_WARN_TYPE.PHW_ZONE
                ).setLowValue(lowWarningValue).setLowSwitch(lowWarningChecked)
                .build()

            val shutdownSetting =
                PeripheralConfig.peripheral_config_data_shutdown.newBuilder()
                    .setShutdownSwitch(autoShutdownEnable)
                    .setCountdown(shutdownTime).build()

            // The shutdown config is written only if the alert write did not throw.
            val result = runCatching {
                currBleManagerHandler?.manager?.writeAccessoriesHeartRateAlert(
                    heartRateSetting
                )?.await()
            }
            if (result.isSuccess) {
                runCatching {
                    currBleManagerHandler?.manager?.writeAccessoriesShutdownConfig(
                        shutdownSetting
                    )?.await()
                }
            }
        }
    }

    /**
     * 写入设置，响声
     */
    private fun writeSettingWithSound() {
        viewModelScope.launch {
            val sportMode = PeripheralHr.peripheral_hr_data_sport_mode.newBuilder()
                .setKeySwitch(pressToSwitchEnable)
                .setMode(mMode).build()
            runCatching {
                currBleManagerHandler?.manager?.writeAccessoriesSportMode(
                    sportMode
                )?.await()
            }
        }
    }

    /**
     * 心率开关选中
     */
    fun onHeartRateChecked(check: Boolean) {
        // The master switch drives both threshold switches together.
        heartRateChecked = check
        highWarningChecked = check
        lowWarningChecked = check
        writeSettingNoSound()
    }

    /**
     * 心率过高开关选中
     */
    fun onHighWarningChecked(check: Boolean) {
        highWarningChecked = check
        if (check) {
            // Keeps high above low. For example, with low 60 and high 50, high becomes 61, and the
            // type is forced to Manual because 61 may not be a zone bound.
            if (highWarningValue <= lowWarningValue) {
                highWarningType = AlertType.Manual
                highWarningValue = lowWarningValue + 1
            }
            heartRateChecked = true
        } else if (!lowWarningChecked) {
            heartRateChecked = false
        }
        writeSettingNoSound()
    }

    /**
     * 选中“按心率过速”
     * @param alertType 心率过速报警类型：手动 or 按区间
     * @param value 报警心率：手动时报警心率值；按区间时选中区间的区间尾数值
     */
    fun onHighWarningSwitch(alertType: AlertType, value: Long) {
        highWarningType = alertType
        if (alertType == AlertType.ByZone){
            // The value is kept only if it is a zone upper bound in highZoneMap.
            if (highZoneMap.keys.toList().contains(value.toInt())){
                highWarningValue = value
                highZone = if (highZoneMap.keys.toList().indexOf(value.toInt()) != -1) highZoneMap.keys.toList().indexOf(value.toInt()) + 1 else 5
            }else{
                // Otherwise falls back to the end of the fourth interval, which needs heartZone to
                // hold at least four entries.
                highWarningValue = heartZone.map { it.end }[3].toLong()
                highZone = highZoneMap.keys.toList().indexOf(highWarningValue.toInt()) + 1
            }
        }else{
            highWarningValue = value
        }
        writeSettingNoSound()
    }

    /**
     * 心率过缓开关选中
     */
    fun onLowWarningChecked(check: Boolean) {
        lowWarningChecked = check
        if (check) {
            // Mirror of the high case: with high 100 and low 110, low becomes 99 and is set to
            // Manual.
            if (highWarningValue <= lowWarningValue) {
                lowWarningType = AlertType.Manual
                lowWarningValue = highWarningValue - 1
            }
            heartRateChecked = true
        } else if (!highWarningChecked) {
            heartRateChecked = false
        }
        writeSettingNoSound()
    }

    /**
     * 选中“按心率过缓”
     * @param alertType 心率过缓报警类型：手动 or 按区间
     * @param value 报警心率：手动时报警心率值；按区间时选中区间的区间首数值
     */
    fun onLowWarningSwitch(alertType: AlertType, value: Long) {
        lowWarningType = alertType
        if (alertType == AlertType.ByZone){
            val zoneList = lowZoneMap.keys.toMutableList()
            // Applies the same 30 floor as lowZoneMap, so the clamped first key is still matched.
            if (zoneList.first() <= 30){
                zoneList[0] = 30
            }
            if (zoneList.contains(value.toInt())){
                lowWarningValue = value
                lowZone = if (zoneList.indexOf(value.toInt()) != -1) zoneList.indexOf(value.toInt()) + 1 else 1
            }else{
                // An unknown value falls back to the first zone start, giving zone 1.
                lowWarningValue = zoneList[0].toLong()
                lowZone = zoneList.indexOf(lowWarningValue.toInt()) + 1
            }
        }else{
            lowWarningValue = value
        }
        writeSettingNoSound()
    }

    /**
     * 自动关机开关
     */
    fun onShutdownEnableSwitch(check: Boolean) {
        // The shutdown switch is sent with the alert settings in the no-sound write.
        autoShutdownEnable = check
        writeSettingNoSound()
    }

    /**
     * 自动关机所需时间
     */
    fun onShutdownTimeSwitch(time: Int) {
        shutdownTime = time
        writeSettingNoSound()
    }

    /**
     * 一键功能开关
     */
    fun onPressToSwitchEnableSwitch(check: Boolean) {
        // The sport-mode write also sends the current mMode, not just the key switch.
        pressToSwitchEnable = check
        writeSettingWithSound()
    }

    /**
     * 还原默认
     */
    fun resetDefault() {
        // After a successful reset the settings are read again, so the state shows the device's
        // defaults; readSetting starts its own coroutine.
        viewModelScope.launch {
            runCatching {
                currBleManagerHandler?.manager?.writeAccessoriesAllConfigReset()?.await()
            }.onSuccess {
                readSetting()
            }
        }
    }
    init {
        viewModelScope.launch {
            runCatching {
                // A missing body or data throws through !!, which routes to onFailure.
                newApiService.getMemberIntervalInfo().body()?.data!!
            }.onSuccess {
                // Compute mode 0 selects the heartRate intervals; any other value selects
                // heartRateReserve.
                heartZone = if (it.member.heartRateComputeMode == 0) it.heartRate else it.heartRateReserve
                isRequesting.value = false
                // Sends each interval start followed by the maximum heart rate, e.g. starts [95,
                // 114, 133, 152, 171] and mhr 190 give six values. A failure here is ignored and
                // the maps are still built.
                runCatching {
                currBleManagerHandler?.manager?.writeAccessoriesHeartRateZone(
                    PeripheralHr.peripheral_hr_data_zone.newBuilder().addAllValue(
                        heartZone.map { item -> item.start.toLong() }
                    ).addValue(it.member.mhr.toLong()).build()
                )?.await()
                }
                // The last zone's key is mhr capped at 250 (mhr 260 gives 250); the others use the
                // interval end. Duplicate keys collapse in toMap, and the later entry wins.
                highZoneMap = heartZone.mapIndexed{index, value ->
                    if (index == heartZone.size -1){
                        if (it.member.mhr > 250){
                            250 to "Zone ${index + 1}: 250"
                        }else{
                            it.member.mhr to "Zone ${index + 1}: ${it.member.mhr}"
                        }
                    }else{
                        value.end to "Zone ${index + 1}: ${value.end}"
                    }
                }.toMap()
                // Recomputed here because readSetting may have run before the map existed and
                // skipped this step.
                highZone = highZoneMap.keys.toList().indexOf(highWarningValue.toInt()) + 1
                // Only the first zone is clamped to 30; later starts are used as they are.
                lowZoneMap = heartZone.mapIndexed{index, value ->
                    if (index == 0 && value.start < 30){
                        30 to "Zone ${index + 1}: 30"
                    }else{
                        value.start to "Zone ${index + 1}: ${value.start}"
                    }
                }.toMap()
                lowZone = lowZoneMap.keys.toList().indexOf(lowWarningValue.toInt()) + 1
                // Called only after both maps and zone numbers are set.
                onLoadSuccess?.invoke()
            }.onFailure {
                // isRequesting is cleared on both success and failure.
                isRequesting.value = false
                onLoadError?.invoke()
            }
        }
    }
}
