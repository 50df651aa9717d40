/*
 * Handles a request to open WiFi settings for one device. Invoking an instance calls
 * runIfServiceReady, which either opens WifiSettingActivity at once or first reads the device
 * status through the device's manager. The read's callback clears the view model's refreshing
 * flag. On success it then either opens the settings page or, if the device is syncing, upgrading
 * firmware or downloading maps, posts a dialog built by showDeviceExceptionDialog to the UI
 * thread.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Intent
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.activity.WifiSettingActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * 读取设备状态：设备空闲时打开 WiFi 设置页，设备正忙时弹出提示框
 */
internal class ReadDeviceStatusAction(
    private val indexedHandler: DeviceBleManagerHandler?,
    private val fragment: DeviceManagementFragment
) : (() -> Unit) {
    /**
     * Being a () -> Unit, an instance can stand wherever a no-argument callback is expected.
     */
    override fun invoke() {
        runIfServiceReady()
    }

    /**
     * Does nothing while MelnevelApp.igpDeviceService is null. Below firmware code 117 the WiFi
     * settings page opens without reading status; otherwise status is read first.
     */
    fun runIfServiceReady() {
        if (MelnevelApp.igpDeviceService != null) {
            // 固件版本低于 117 时不读取设备状态，直接进入 WiFi 设置页
            if (indexedHandler?.firmwareCode!! < 117) {
                val intent = Intent(fragment.activity, WifiSettingActivity::class.java)
                fragment.startActivity(intent)
            } else {
                // Refreshing is shown while the read is pending and cleared by any reply. Only an
                // OK result then opens either the busy dialog or the WiFi settings page.
                fragment.viewModel.isRefreshing.postValue(true)
                // If manager is null the read is never enqueued, so refreshing stays true.
                indexedHandler?.manager?.readDeviceStatus()?.enqueue { device, status, error ->
                    fragment.viewModel.isRefreshing.postValue(false)
                    if (error?.errorType == CommandErrorType.OK) {
                        LogUtils.d("onReadDeviceStatus3  status = " + status!!.getWifiStatus())
                        // These three busy states block the settings page; any other WiFi status
                        // opens it.
                        if (status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD
                            || status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_FIRMWARE
                            || status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP) {
                            // runOnUiThread moves dialog construction onto the UI thread; if the
                            // fragment has no activity, no dialog appears.
                            fragment.activity?.runOnUiThread { showDeviceExceptionDialog(status, fragment) }
                        } else {
                            val intent =
                                Intent(fragment.activity, WifiSettingActivity::class.java)
                            fragment.startActivity(intent)
                        }
                        // This is reached only on an OK reply, so after an error the status
                        // listener is left as it was.
                        indexedHandler?.manager?.setDeviceStatusListener(null)
                    }
                }
            }
        }
    }

    /**
     * 设备正在 WiFi 同步、升级固件或下载地图时弹出的提示框
     */
    private fun showDeviceExceptionDialog(
        status: DevStatus.dev_status_msg,
        fragment: DeviceManagementFragment
    ) {
        // The else branch gives an empty message; the caller passes only the three statuses
        // matched here.
        val message = when (status.wifiStatus) {
            DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD -> fragment.getString(R.string.syncing_with_wifi)
            DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_FIRMWARE -> fragment.getString(R.string.firmware_upgrading_please_try_again_later)
            DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP -> fragment.getString(R.string.downloading_maps_please_try_again_later)
            else -> ""
        }
        
        MaterialDialog(fragment.requireContext())
            .customView(R.layout.dialog_device_exception).apply {
                // If the layout lacks either view, ?. leaves that text or click handler unset;
                // tapping tv_i_know dismisses the dialog.
                getCustomView().findViewById<TextView>(R.id.tv_exception)?.text = message
                getCustomView().findViewById<TextView>(R.id.tv_i_know)?.setOnClickListener { dismiss() }
            }.show()
    }
}
