/*
 * On a time-zone broadcast, reads the sync-time-zone setting and, if enabled, asks the BLE handler
 * to resend user information.
 */
package com.melnevel.globalapp.devicemodule.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TimeZoneChangeReceiver(): BroadcastReceiver() {
    /**
     * Set by whoever registers this receiver; while null, no update is sent.
     */
    var igpDeviceService: IGPDeviceService? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        MainScope().launch {
            val isUpdateTimeZone = ConstantConfigData(MelnevelApp.igpDeviceService?.bleManagerHandler).isSyncTimeZone
            // Offset in seconds, e.g. UTC+8 logs 28800.
            LogUtils.e("time zone: ${Calendar.getInstance().timeZone.rawOffset/1000} , isUpdateTimeZone = $isUpdateTimeZone")
            if(isUpdateTimeZone) {
                igpDeviceService?.bleManagerHandler?.configureUserInformation(true)
            }
        }
    }
}
