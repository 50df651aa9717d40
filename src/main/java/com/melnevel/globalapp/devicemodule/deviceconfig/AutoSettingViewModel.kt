/*
 * Reads a BLE device's automatic, lap, zero-filter and key settings into Compose-observable
 * fields, and writes the edited fields back to the device. The init coroutine reads the automatic,
 * lap and filter settings first and the key settings second. Each read runs only when `compatible`
 * reports the matching function for the current handler. The raw result lists are kept because the
 * write methods rebuild each message from them with `toBuilder`, so a write only sends entries
 * that were read earlier. Failed reads become null through `runCatching`, and the fields then keep
 * their defaults.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.launch

class AutoSettingViewModel : BaseViewModel() {

    /**
     * Starts true and turns false once the init reads finish, or at once when there is no BLE
     * handler.
     */
    var isPlaceHolder by mutableStateOf(true)

    /**
     * Template for `writeAutomaticSetting`; while it is null (unsupported function or failed read)
     * no automatic settings are written.
     */
    var autoSettingResult: List<Config.auto_set_msg>? = null

    /**滤波参数*/
    var filterSetResult: List<Config.data_msg>? = null

    /**Key Settings*/
    var keySetResult: MutableList<Config.key_set_msg>? = null

    /**Lap Settings*/
    var lapSettingResult: List<Config.lap_msg>? = null

    //自动暂停
    var isAutoPause by mutableStateOf(false)

    //自动暂停值
    var autoPauseValue by mutableStateOf(if (mUnitTypeLength == UnitType.Metric) 5 else 3)
    /**
     * Holds the last enabled pause value, so that when the device reports pause as off the field
     * shows that value instead of the device's stale param1. The default follows `mUnitTypeLength`
     * at construction: 5 when it is Metric, otherwise 3.
     */
    var tempSavedAutoPauseValue = if (mUnitTypeLength == UnitType.Metric) 5 else 3

    //智能存点
    var isSmartSave by mutableStateOf(false)

    //0:默认  1:自动开始
    var autoStartState by mutableStateOf(0)

    //自动开始阈值
    var autoStartValue by mutableStateOf(if (mUnitTypeLength == UnitType.Metric) 10 else 6)
    /**
     * Same role as `tempSavedAutoPauseValue` but for auto start; the default is 10 when Metric,
     * otherwise 6.
     */
    var tempSavedAutoStartValue = if (mUnitTypeLength == UnitType.Metric) 10 else 6


    /**
     * Stays INVALID unless some lap entry read from the device has status 1.
     */
    var lapType by mutableStateOf(Config.LAP_TYPE.LAP_TYPE_INVALID)
    /**
     * Defaults kept when the device returns no lap entry of the matching type; both are written
     * into matching entries on save.
     */
    var lapDistance by mutableStateOf(5)
    var lapTime by mutableStateOf(1200)

    /**自动翻页*/
    var autoFlip  by mutableStateOf(0)
    // 自动睡眠
    var isAutoSleep by mutableStateOf(false)

    /** 自动关机*/
    var isAutoShutdown by mutableStateOf(false)

    /** 滤零-踏频*/
    var isFilterCadenceZero by mutableStateOf(false)

    /** 滤零-功率*/
    var isFilterPowerZero by mutableStateOf(false)

    /**Motion State Detection*/
    var isAutoMotionDetect by mutableStateOf(false)

    /** 自动节能*/
    var autoSavePower by mutableStateOf(0)

    /** KEY1 按键功能 */
    var keyFunctionType by mutableStateOf(Config.KEY_FUNCTION_TYPE.enum_KEY_FUNCTION_TYPE_INVALID)

    /**
     * Automatic settings are read before key settings, and `isPlaceHolder` is cleared only after
     * both reads.
     */
    init {
        viewModelScope.launch {
            /*1、读取自动设置信息*/
            val handler = currBleManagerHandler ?: run {
                isPlaceHolder = false
                return@launch
            }

            readAutomaticSetting()

            /*2、读取按键设置信息*/
            if (compatible(DeviceInformation.FunctionType.KEY_FUNCTION_SET_SUB_MODULE, handler)) {
                readKeySetting()
            }
            isPlaceHolder = false
        }
    }

    /**
     * 读取自动设置
     */
    private suspend fun readAutomaticSetting() {
        //自动设置读取
        currBleManagerHandler?.let {

            // Any one of these functions triggers a single read of every automatic entry; each
            // returned entry is then mapped by its `autoType` below.
            if (compatible(DeviceInformation.FunctionType.AUTO_PAUSE_FUNCTION, it)
                || compatible(DeviceInformation.FunctionType.AUTO_RECORD_START_FUNCTION, it)
                || compatible(DeviceInformation.FunctionType.SMART_SAVE_FUNCTION, it)
                || compatible(DeviceInformation.FunctionType.AUTO_HOME_PAGE_BACK_FUNCTION, it)
                || compatible(DeviceInformation.FunctionType.AUTO_SLEEP_FUNCTION, it)
                || compatible(DeviceInformation.FunctionType.AUTO_POWER_OFF_FUNCTION, it)
                || compatible(DeviceInformation.FunctionType.POWER_SAVING_MODEL, it)
                || compatible(DeviceInformation.FunctionType.MOTION_STATE_DETECTION,it)
            ) {

                // The ride mode index is passed so that the settings read belong to the current
                // mode; an exception from `await` yields null.
                autoSettingResult = runCatching {
                    it.manager?.readAutomaticSetting(currBleManagerHandler?.rideModel?.modeIndex)?.await()
                }.getOrNull()
            }

          //lap读取
            if (compatible(DeviceInformation.FunctionType.LAP_SET_SUB_MODULE, it)) {
                    lapSettingResult  = runCatching {
                        it.manager?.readLapConfig(currBleManagerHandler?.rideModel?.modeIndex)?.await()
                    }.getOrNull()
                }

         //滤零数据获取
            if (compatible(DeviceInformation.FunctionType.CALCULATE_AVERAGE_CADENCE_FILTER_0_VALUE, it)
                || compatible(DeviceInformation.FunctionType.CALCULATE_AVERAGE_POWER_FILTER_0_VALUE, it)) {

                // One read serves both the cadence and the power zero-filter flags.
                filterSetResult = runCatching {
                    currBleManagerHandler?.manager?.readDataProcessingSettings()?.await()
                }.getOrNull()
            }
        } ?: return


        LogUtils.e("autoSettingResult = $autoSettingResult")

        // Each entry's `autoType` picks the field it updates; entries of any other type are
        // ignored here but are still written back unchanged.
        autoSettingResult?.forEach {
            when (it.autoType) {
                Config.AUTO_TYPE.enum_PAUSE -> {
                    isAutoPause = it.status == 1
                    if (isAutoPause) {
                        // Only an enabled entry supplies a value, via `getComputerSpeed` truncated
                        // to Int; a disabled one restores the saved value.
                        autoPauseValue = it.param1.getComputerSpeed().toInt()
                        tempSavedAutoPauseValue = autoPauseValue
                    } else {
                        autoPauseValue = tempSavedAutoPauseValue
                    }

                }

                Config.AUTO_TYPE.enum_RECORD_START -> {
                    autoStartState = it.status

                    // Any nonzero status counts as enabled, and the status itself is kept so that
                    // it is written back unchanged.
                    if (autoStartState != 0) {
                        autoStartValue = it.param1.getComputerSpeed().toInt()
                        tempSavedAutoStartValue = autoStartValue
                    } else {
                        autoStartValue = tempSavedAutoStartValue
                    }
                }

                Config.AUTO_TYPE.enum_SMART_SAVE -> {
                    isSmartSave = it.status == 1
                }

                Config.AUTO_TYPE.enum_HOME_PAGE_BACK -> {
                    currBleManagerHandler?.let { ble ->
                        if (!compatible(DeviceInformation.FunctionType.AUTO_PAGE_SLOW, ble) && !compatible(DeviceInformation.FunctionType.AUTO_PAGE_NORMAL, ble)) {
                            // Used only when the device supports neither slow nor normal auto
                            // paging; on/off maps to `autoFlip` 0 or 4, e.g. status 1 gives 4.
                            autoFlip = if (it.status == 0) 0 else 4
                        }
                    }
                }
                Config.AUTO_TYPE.enum_PAGE_AUTO -> {
                    currBleManagerHandler?.let { ble ->
                        if (compatible(DeviceInformation.FunctionType.AUTO_PAGE_SLOW, ble) && compatible(DeviceInformation.FunctionType.AUTO_PAGE_NORMAL, ble)) {
                            // Used only when both paging speeds are supported, and the status is
                            // copied as is; a device with exactly one of them updates `autoFlip`
                            // from neither entry.
                            autoFlip = it.status
                        }
                    }
                }

                Config.AUTO_TYPE.enum_SLEEP -> {
                    isAutoSleep = it.status == 1
                }

                Config.AUTO_TYPE.enum_POWER_OFF -> {
                    isAutoShutdown = it.status == 1
                }

                Config.AUTO_TYPE.enum_POWER_SAVE-> {
                    autoSavePower = it.status
                }

                Config.AUTO_TYPE.enum_MOTION_CHECK   -> {
                    isAutoMotionDetect = it.status == 1
                }
                else -> {
                }
            }
        }

        // If several entries have status 1, the last one wins. Distance and time values are copied
        // whatever the status.
        lapSettingResult?.forEach {
            if (it.status == 1)
                lapType = it.lapType

            when (it.lapType) {
                Config.LAP_TYPE.LAP_TYPE_DISTANCE -> {
                    lapDistance = it.value
                }

                Config.LAP_TYPE.LAP_TYPE_TIME -> {
                    lapTime = it.value
                }

                else -> {
                }
            }
        }

        filterSetResult?.forEach {
            when (it.dataType) {
                Config.DATA_TYPE.enum_DATA_TYPE_PWR_WITH_ZERO -> {
                    // The flag is true when status is 0, the reverse of the other flags in this
                    // file.
                    isFilterPowerZero = it.status == 0
                }

                Config.DATA_TYPE.enum_DATA_TYPE_CAD_WITH_ZERO -> {
                    isFilterCadenceZero = it.status == 0
                }
                else -> {
                }
            }
        }
    }

    /**
     * 自动设置写入
     */
    fun writeAutomaticSetting() {
        // Each read message is rebuilt from the current fields; types that are not matched are
        // passed back unchanged.
        val newAutoSetting = autoSettingResult?.map { config ->
            val editConfig = config.toBuilder()
            when (editConfig.autoType) {
                Config.AUTO_TYPE.enum_PAUSE -> {
                    editConfig.status = if (isAutoPause) 1 else 0
                    // With pause off, param1 keeps the device's previous value and is not
                    // overwritten.
                    if (isAutoPause) {
                        editConfig.param1 = autoPauseValue.setComputerSpeed().toInt()
                    }
                }

                Config.AUTO_TYPE.enum_RECORD_START -> {
                    editConfig.status = autoStartState
                    if (editConfig.status != 0) {
                        editConfig.param1 = autoStartValue.setComputerSpeed().toInt()
                    }
                }

                Config.AUTO_TYPE.enum_SMART_SAVE -> {
                    editConfig.status = if (isSmartSave) 1 else 0
                }

                Config.AUTO_TYPE.enum_HOME_PAGE_BACK -> {
                    currBleManagerHandler?.let { ble ->
                        if (!compatible(DeviceInformation.FunctionType.AUTO_PAGE_SLOW, ble) && !compatible(DeviceInformation.FunctionType.AUTO_PAGE_NORMAL, ble)) {
                            // Any nonzero `autoFlip` becomes status 1, e.g. 4 becomes 1, mirroring
                            // the read mapping.
                            editConfig.status = if (autoFlip == 0) 0 else 1
                        }
                    }

                }
                Config.AUTO_TYPE.enum_PAGE_AUTO -> {
                    currBleManagerHandler?.let { ble ->
                        if (compatible(DeviceInformation.FunctionType.AUTO_PAGE_SLOW,ble) && compatible(DeviceInformation.FunctionType.AUTO_PAGE_NORMAL,ble))
                        editConfig.status = autoFlip
                    }
                }
                Config.AUTO_TYPE.enum_SLEEP -> {
                    editConfig.status = if (isAutoSleep) 1 else 0
                }

                Config.AUTO_TYPE.enum_POWER_OFF -> {
                    editConfig.status = if (isAutoShutdown) 1 else 0
                }

                Config.AUTO_TYPE.enum_POWER_SAVE -> {
                    editConfig.status = autoSavePower
                }

                Config.AUTO_TYPE.enum_MOTION_CHECK -> {
                    editConfig.status = if (isAutoMotionDetect) 1 else 0
                }

                else -> {

                }
            }

            editConfig.build()
        }

        val newLapSetting = lapSettingResult?.map { config ->
            val editConfig = config.toBuilder()
            // Only the entry whose type equals `lapType` is marked active; when `lapType` is
            // INVALID, every entry gets 0.
            editConfig.status = if (lapType == editConfig.lapType) 1 else 0
            when (editConfig.lapType) {
                Config.LAP_TYPE.LAP_TYPE_DISTANCE -> {
                    editConfig.value = lapDistance
                }

                Config.LAP_TYPE.LAP_TYPE_TIME -> {
                    editConfig.value = lapTime
                }

                else -> {

                }
            }

            editConfig.build()
        }

        // Both lists are built before launch, so they capture the field values at call time. The
        // automatic write is awaited before the lap write starts.
        viewModelScope.launch {
            newAutoSetting?.let {
                 currBleManagerHandler?.manager?.writeAutomaticSetting(it.toTypedArray(),currBleManagerHandler?.rideModel?.modeIndex)?.await()
            }

            newLapSetting?.let {
                 currBleManagerHandler?.manager?.writeLapConfig(it.toTypedArray(),currBleManagerHandler?.rideModel?.modeIndex)?.await()
            }
        }
    }

    /**读取按钮设置 */
    private suspend fun readKeySetting() {
        // The list is mutable so that `writeKeySetting` can replace the KEY1 entry in place.
        keySetResult = runCatching {
            currBleManagerHandler?.manager?.readKeySetting()
                ?.await()
                ?.toMutableList()
        }.getOrNull()

        // Only KEY1 is mapped; the other keys stay in the list and are sent back unchanged.
        keySetResult?.forEach {

            when (it.keyType) {
                Config.KEY_TYPE.enum_KEY1 -> {
                    keyFunctionType = it.keyFunctionType
                }
                else -> {
                }
            }
        }
    }

    fun writeKeySetting() {
        keySetResult?.let {
            // The KEY1 entry is replaced at its own index, so the order of the list sent to the
            // device is preserved.
            val index = it.indexOfFirst { msg -> msg.keyType == Config.KEY_TYPE.enum_KEY1 }

            val config = it.filter { msg -> msg.keyType == Config.KEY_TYPE.enum_KEY1 }
            val newKeySetting = config[0].toBuilder().setKeyFunctionType(keyFunctionType).build()

            it[index] = newKeySetting
        }

        // The whole list, including the unchanged keys, is sent in one write.
        viewModelScope.launch {
            keySetResult?.let {
                currBleManagerHandler?.manager?.writeKeySetting(it.toTypedArray())?.await()
            }
        }
    }

    /**滤零踏频设置 */
    fun writeFilterCadence() {
        // Sends the current cadence flag on its own, apart from `writeAutomaticSetting`.
        viewModelScope.launch {
            currBleManagerHandler?.manager?.dataProcessingFilter0Value(Config.DATA_TYPE.enum_DATA_TYPE_CAD_WITH_ZERO, isFilterCadenceZero)
                ?.await()
        }
    }

    /**滤零功率设置 */
    fun writeFilterPower() {
        // Sends the current power flag on its own, apart from `writeAutomaticSetting`.
        viewModelScope.launch {
            currBleManagerHandler?.manager?.dataProcessingFilter0Value(Config.DATA_TYPE.enum_DATA_TYPE_PWR_WITH_ZERO, isFilterPowerZero)
                ?.await()
        }
    }
}
