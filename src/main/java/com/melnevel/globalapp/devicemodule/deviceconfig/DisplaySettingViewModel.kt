/*
 * Mirrors the connected device's backlight settings as Compose state: creation launches a read
 * that fills the fields, and write() sends the edited fields back. Brightness is held as a 0–1
 * fraction, while the device message uses percent. Writing builds on the last message read, so it
 * needs a successful read first.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class DisplaySettingViewModel :BaseViewModel() {

    /**
     * Stays true until the first read finishes, whether or not that read succeeded.
     */
    var isPlaceholder by mutableStateOf(true)

    var isNocturnalBacklightOpen by mutableStateOf(false)
    //背光时间
    var backlightValue by mutableStateOf(0)
    //自动背光
    var isAutoBacklight by mutableStateOf(false)
    var diurnalBrightness by mutableStateOf(0f)
    var nocturnalBrightness by mutableStateOf(0f)

    var backlightSettingResult: Config.backlight_msg? = null

    init {
        viewModelScope.launch {
            read()
            isPlaceholder = false
        }
    }

    private suspend fun read(){
        // Any failure becomes null, which leaves every field at its default.
        backlightSettingResult = runCatching {
            currBleManagerHandler?.manager?.readDisplaySettings()?.await()
        }.getOrNull()
        backlightSettingResult?.apply {
            LogUtils.e("diurnalBrightness = ${backlightDayPercent / 100f}")
            isNocturnalBacklightOpen = backlightNightOn == 1
            backlightValue = backlingTime
            isAutoBacklight = backlightAuto == 1
            // A device value of 75 becomes 0.75.
            diurnalBrightness = backlightDayPercent / 100f
            nocturnalBrightness = backlightNightPercent / 100f
        }
    }

    fun write(){
        // Null when no read succeeded, and then nothing is sent.
        val newBacklightSetting = backlightSettingResult?.toBuilder()?.run {
            setBacklightNightOn(if (isNocturnalBacklightOpen) 1 else 0)
            setBacklingTime(backlightValue)
            setBacklightAuto(if (isAutoBacklight) 1 else 0)
            // The cast truncates, so 0.756 gives 75.
            setBacklightDayPercent((diurnalBrightness * 100).toInt())
            setBacklightNightPercent((nocturnalBrightness * 100).toInt())
            build()
        }
        viewModelScope.launch {
            newBacklightSetting?.let {
                currBleManagerHandler?.manager?.writeDisplaySettings(it)?.await()
            }
        }
    }

}
