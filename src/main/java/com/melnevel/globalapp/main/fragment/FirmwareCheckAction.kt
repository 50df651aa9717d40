/*
 * Routes a firmware check to one of two flows by device generation. Generation 4 opens
 * UpdateFirmwareActivity once the BLE manager is ready and idle. Other generations wait 800 ms,
 * refuse if a firmware version read is pending, then go through fragment.checkProgress. From
 * there, firmware below 117 opens FirmwareDetectionActivity directly, while newer firmware first
 * reads the device status, so that an active Wi-Fi upload or map download shows a dialog instead.
 */
package com.melnevel.globalapp.main.fragment

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.ToastUtil

/**
 * FirmwareCheckAction - 固件检查操作
 */
class FirmwareCheckAction(
    private val handler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment
) : () -> Unit {
    
    override fun invoke() {
        // A null manager or any other generation falls through to the delayed path.
        if (handler.manager?.igpDeviceType?.generation == 4) {
            val ble = handler.manager
            if (ble == null || !ble.isReady) {
                ToastUtil.show(fragment.getContext(), R.string.please_connect_the_device_first)
                return
            }
            // Any queued firstQueue command means the link is busy; null and empty both count as
            // free.
            if (!ble.firstQueue.isNullOrEmpty()) {
                ToastUtil.show(fragment.getContext(), R.string.bluetooth_is_busy_please_wait)
                return
            }
            val activity = fragment.requireActivity()
            val name = handler.deviceInfo?.deviceName ?: "iGS630"
            UpdateFirmwareActivity.start(activity, name, false, handler.deviceInfo?.address)
        } else {
            fragment.viewModel.isRequesting.postValue(true)
            // This is posted to the main looper, so the callback runs on the main thread after 800
            // ms.
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.viewModel.isRequesting.postValue(false)
                // The fragment may have been detached during the delay, and returning here avoids
                // starting activities from it. isRequesting is cleared first in either case.
                if (!fragment.isAdded) return@postDelayed
                
                // 检查蓝牙是否被占用
                val ble = handler.manager
                // Only a pending ReadFirmwareVersionByPB counts as busy here; a null manager or
                // null task list reads as not busy.
                val isBusy = ble?.allTask?.contains(WriteCommand.ReadFirmwareVersionByPB) == true
                if (isBusy) {
                    ToastUtil.show(fragment.getContext(), R.string.bluetooth_is_busy_please_wait)
                } else {
                    val intent2 = Intent(fragment.activity, FirmwareDetectionActivity::class.java)
                    intent2.putExtra("devName", handler.deviceInfo?.deviceName)

                    // Whether the block runs is up to checkProgress; the intent is built
                    // beforehand so both branches below share it.
                    fragment.checkProgress(handler) {
                        if (MelnevelApp.igpDeviceService != null) {
                            // For example, code 116 opens detection at once, while 117 and above
                            // read the device status first.
                            if (handler.firmwareCode!! < 117) {
                                fragment.startActivity(intent2)
                            } else {
                                // Refreshing is set before the request and is cleared when the
                                // reply arrives, whatever its result.
                                fragment.viewModel.isRefreshing.postValue(true)
                                handler.manager?.readDeviceStatus()?.enqueue { device: BluetoothDevice?, status: DevStatus.dev_status_msg?, e: CommandError? ->
                                    if (e?.errorType == CommandErrorType.OK) {
                                        fragment.viewModel.isRefreshing.postValue(false)
                                        LogUtils.d("onReadDeviceStatus2status = " + status!!.wifiStatus)
                                        // Only the upload and map Wi-Fi states block detection;
                                        // any other state opens it.
                                        if (status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD || status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP) {
                                            val activity = fragment.getActivity()
                                            // The dialog is built on the UI thread; if the
                                            // fragment has no activity at this point, nothing is
                                            // shown.
                                            activity?.runOnUiThread {
                                                val dialog = MaterialDialog(fragment.requireContext()).customView(R.layout.dialog_device_exception)
                                                dialog.getCustomView().findViewById<TextView>(R.id.tv_exception)?.text = if (status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD) fragment.getString(R.string.syncing_with_wifi) else fragment.getString(R.string.downloading_maps_please_try_again_later)
                                                dialog.getCustomView().findViewById<TextView>(R.id.tv_i_know)?.setOnClickListener { dialog.dismiss() }
                                                dialog.show()
                                            }
                                        } else {
                                            fragment.startActivity(intent2)
                                        }
                                        // The manager's device status listener is cleared after an
                                        // OK reply, in both the dialog case and the detection
                                        // case.
                                        handler.manager?.setDeviceStatusListener(null)
                                    } else {
                                        // A non-OK reply ends the spinner without opening anything
                                        // or clearing the listener.
                                        fragment.viewModel.isRefreshing.postValue(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }, 800)
        }
    }
}
