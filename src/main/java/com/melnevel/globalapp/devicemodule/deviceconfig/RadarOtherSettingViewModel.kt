/*
 * Keeps an accessory's auto-sleep switch for a Compose screen. readSetting reads all config over
 * BLE, keeps the sleep section and publishes its switch as state, and writeAutomaticSetting sends
 * the edited switch back. A write does nothing until a read has succeeded.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.PeripheralConfig
import com.melnevel.blelib.ktx.readAccessoriesAllConfigInfo
import com.melnevel.blelib.ktx.writeAccessoriesSleepConfig
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class RadarOtherSettingViewModel : BaseViewModel() {
    var config: PeripheralConfig.peripheral_config_format? = null

    var sleepConfig: PeripheralConfig.peripheral_config_data_sleep? = null
    /**
     * Stays null until a read succeeds; Compose state, so the switch recomposes on change.
     */
    var isAutoSleep by mutableStateOf<Boolean?>(null)

    fun readSetting() {
        viewModelScope.launch {
            // Any failure, including a missing handler that makes config null and trips the !!, is
            // swallowed and leaves earlier values in place.
            runCatching {
                //获取状态
                config = currBleManagerHandler?.manager?.readAccessoriesAllConfigInfo()?.await()
                sleepConfig = config!!.message.sleep
                isAutoSleep = sleepConfig!!.sleepSwitch
            }
        }
    }

    fun writeAutomaticSetting() {
        viewModelScope.launch {
            val isAutoSleep = isAutoSleep ?: return@launch
            val sleepConfig = sleepConfig ?: return@launch
            // Building from the stored sleep section keeps its other fields, changing only the
            // switch.
            val sleepBuilder = sleepConfig.toBuilder() ?: return@launch
            sleepBuilder.sleepSwitch = isAutoSleep
            val sleepSet = sleepBuilder.build() ?: return@launch

            val isWritten = runCatching {
                currBleManagerHandler?.manager?.writeAccessoriesSleepConfig(sleepSet)?.await()
            }.getOrNull() == true
            if (isWritten) {
                // The sent section becomes the baseline that later failed writes roll back to.
                this@RadarOtherSettingViewModel.sleepConfig = sleepSet
            } else {
                // A refused, failed or unsent write leaves the device's setting, so the switch
                // shows it again.
                this@RadarOtherSettingViewModel.isAutoSleep = sleepConfig.sleepSwitch
            }
        }
    }
}
