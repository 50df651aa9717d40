/*
 * Handles one device status reply before a pending screen opens. It stops the fragment's refresh
 * indicator, then either shows an explanatory dialog while the device is uploading or handling
 * maps, or starts the intent it was given. After either outcome it removes itself from the device
 * manager, so a registration reacts to a single reply.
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
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService

class FirmwareUpgradeDeviceStatusListener(
    private val fragment: EquipmentManagementFragment,
    private val intent: Intent,
    private val service: IGPDeviceService
) : DeviceStatusListener {

    override fun onReadDeviceStatus(msg: dev_status_msg) {
        // postValue works from any thread, which matches the runOnUiThread used below for the
        // dialog work.
        fragment.viewModel.isRefreshing().postValue(false)
        LogUtils.d("onReadDeviceStatus2status = ${msg.wifiStatus}")
        // Only upload and map statuses block the launch; every other status, firmware included,
        // falls through to starting the intent.
        when (msg.wifiStatus) {
            DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD,
            DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP -> {
                // The dialog text depends on the status. For example, UPLOAD shows the
                // syncing-with-Wi-Fi message, and MAP shows the map-download message.
                fragment.activity?.runOnUiThread {
                    MaterialDialog(fragment.requireContext())
                        .customView(R.layout.dialog_device_exception)
                        .apply {
                            getCustomView().apply {
                                findViewById<TextView?>(R.id.tv_exception)?.text =
                                    fragment.getString(
                                        if (msg.wifiStatus == DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD)
                                            R.string.syncing_with_wifi
                                        else R.string.downloading_maps_please_try_again_later
                                    )
                                findViewById<TextView?>(R.id.tv_i_know)?.setOnClickListener {
                                    dismiss()
                                }
                            }
                        }.show()
                }
            }
            else -> {
                fragment.startActivity(intent)
            }
        }
        // This runs as soon as the branch returns, which can be before the posted dialog appears,
        // so later status reads no longer reach this listener.
        service.manager?.setDeviceStatusListener(null)
    }

}
