/*
 * Reacts to the status read that NavigationMenuAction requests. It closes the fragment's loading
 * dialog, then either explains why navigation must wait while the device uploads or upgrades
 * firmware, or opens the navigation map screen. It then detaches itself from the device manager so
 * only this one reply is handled.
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
import com.melnevel.globalapp.devicemodule.navigation.NavigationMapActivity
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService

class NavigationDeviceStatusListener(
    private val fragment: EquipmentManagementFragment,
    private val service: IGPDeviceService
) : DeviceStatusListener {

    override fun onReadDeviceStatus(msg: dev_status_msg) {
        // This dismisses the loading dialog that NavigationMenuAction shows right after requesting
        // the status, and it is posted to the UI thread because view work must happen there.
        fragment.activity?.runOnUiThread { fragment.loadingDialog.dismiss() }
        LogUtils.d("onReadDeviceStatus1  status = ${msg.wifiStatus}")
        // Unlike FirmwareUpgradeDeviceStatusListener, a map download is not treated as blocking
        // here, so a MAP status opens the navigation screen.
        when (msg.wifiStatus) {
            DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD,
            DEV_WIFI_STATUS.DEV_WIFI_STATUS_FIRMWARE -> {
                // If the fragment is detached, context is null and no dialog is built. The dialog
                // and its view are created on the calling thread, while the text, the click
                // handler and show run on the UI thread.
                fragment.context?.let { MaterialDialog(it) }
                    ?.customView(R.layout.dialog_device_exception)
                    ?.apply {
                        getCustomView().apply {
                            // The message picks between the two blocking statuses. UPLOAD gives
                            // the syncing text, and FIRMWARE gives the firmware-upgrading text.
                            fragment.activity?.runOnUiThread {
                                findViewById<TextView?>(R.id.tv_exception)?.text =
                                    fragment.getString(
                                        if (msg.wifiStatus == DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD)
                                            R.string.syncing_with_wifi
                                        else R.string.firmware_upgrading_please_try_again_later
                                    )
                                findViewById<TextView?>(R.id.tv_i_know)?.setOnClickListener {
                                    dismiss()
                                }
                                show()
                            }
                        }
                    }
            }
            else -> {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        NavigationMapActivity::class.java
                    )
                )
            }
        }
        // Clearing the listener happens before the posted UI work necessarily finishes, and it
        // keeps later status reads from reopening the map or the dialog.
        service.manager?.setDeviceStatusListener(null)
    }

}
