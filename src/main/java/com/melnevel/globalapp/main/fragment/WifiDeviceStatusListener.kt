/*
 * Handles the status reply before Wi-Fi settings open. It stops the fragment's refresh indicator,
 * then blocks the launch with a dialog while the device uploads, upgrades firmware or downloads
 * maps, and otherwise starts WifiSettingActivity. It unregisters itself afterward, so each
 * registration handles only one reply. Of the three status listeners here, it treats the most
 * statuses as blocking.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Intent
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.DeviceStatusListener
import com.melnevel.blelib.bean.DevStatus.DEV_WIFI_STATUS
import com.melnevel.blelib.bean.DevStatus.dev_status_msg
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.activity.WifiSettingActivity
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService

class WifiDeviceStatusListener(
    private val fragment: EquipmentManagementFragment,
    private val service: IGPDeviceService
) : DeviceStatusListener {

    override fun onReadDeviceStatus(msg: dev_status_msg) {
        // postValue works from any thread, which matches the runOnUiThread used below for the view
        // work.
        fragment.viewModel.isRefreshing().postValue(false)
        LogUtils.d("onReadDeviceStatus3  status = ${msg.wifiStatus}")

        when (msg.wifiStatus) {
            DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD,
            DEV_WIFI_STATUS.DEV_WIFI_STATUS_FIRMWARE,
            DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP -> {
                fragment.activity?.runOnUiThread {
                    // stringId holds the resolved message text rather than a resource id. For
                    // example, a MAP status yields the downloading-maps string.
                    val stringId = when (msg.wifiStatus) {
                        DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD -> fragment.getString(R.string.syncing_with_wifi)
                        DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP -> fragment.getString(R.string.downloading_maps_please_try_again_later)
                        DEV_WIFI_STATUS.DEV_WIFI_STATUS_FIRMWARE -> fragment.getString(R.string.firmware_upgrading_please_try_again_later)
                        else -> ""
                    }
                    // requireContext needs the fragment to still be attached when this posted
                    // block runs.
                    MaterialDialog(fragment.requireContext())
                        .customView(R.layout.dialog_device_exception)
                        .apply {
                            getCustomView().apply {
                                findViewById<TextView?>(R.id.tv_exception)?.text = stringId
                                findViewById<TextView?>(R.id.tv_i_know)?.setOnClickListener {
                                    dismiss()
                                }
                            }
                        }.show()
                }
            }
            else -> {
                // Any status other than the three above opens the Wi-Fi settings screen.
                fragment.startActivity(Intent(fragment.activity, WifiSettingActivity::class.java))
            }
        }
        // This runs right after the branch, before the posted dialog work, so later status reads
        // no longer reach this listener.
        service.manager?.setDeviceStatusListener(null)
    }

}
