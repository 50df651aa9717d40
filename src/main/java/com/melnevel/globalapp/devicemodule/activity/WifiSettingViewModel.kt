/*
 * Builds a Bluetooth command carrying the Wi-Fi auto-upload check and upload URLs, with an
 * optional on/off status, and enqueues it through the app's BLE manager. Nothing is sent when no
 * manager is available.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils

class WifiSettingViewModel : ViewModel() {
    val commandTimeoutLiveData: MutableLiveData<WriteCommand> = MutableLiveData()
    fun sendWiFiURL(isAutoUpload: Boolean? = null) {
        val bleManager = MelnevelApp.igpDeviceService?.bleManagerHandler?.manager
        if (bleManager != null) {
            // Both URLs share the same host constant and differ only in their path.
            val cyclingDataCheckUrl = Constants.WIFI_AUTO_UPLOAD_APIHOST + "/v6.0/activity/CheckIfUpload"
            val cyclingDataUrl = Constants.WIFI_AUTO_UPLOAD_APIHOST + "/v6.0/activity/UploadFile"
            val cyclingData = CyclingData.cycling_data_auto_upload_message.newBuilder().apply {
                this.cyclingDataCheckUrl = cyclingDataCheckUrl
                this.cyclingDataUrl = cyclingDataUrl
                // When the argument is null, status is left unset in the builder. true maps to 0
                // and false maps to 1.
                if (isAutoUpload != null) {
                    if (isAutoUpload) {
                        this.status = 0
                    } else {
                        this.status = 1
                    }
                }
            }.build()
            // Only results with error type OK are logged. Other outcomes pass through this
            // callback without any action.
            bleManager.setWiFiUpload(cyclingData)?.enqueue { device, result, err ->
                if (err?.errorType == CommandErrorType.OK) {
                    LogUtils.d("setWiFiUpload  result =$result")
                }
            }
        }
    }
}
