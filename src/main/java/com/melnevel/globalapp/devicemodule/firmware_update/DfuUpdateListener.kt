/*
 * Receives the DFU library's callbacks for a Bluetooth firmware upload and passes the relevant
 * ones to UpdateFirmwareActivity. Most stages are only logged. Progress, completion, abort and
 * error are the only callbacks that change the screen. Abort and error both call the same failure
 * method, so the activity cannot tell them apart.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

import no.nordicsemi.android.dfu.DfuProgressListener

class DfuUpdateListener(private val activity:UpdateFirmwareActivity): DfuProgressListener {

    override fun onDeviceConnecting(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDeviceConnecting")
    }

    override fun onDeviceConnected(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件: onDeviceConnected")
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDfuProcessStarting")
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDfuProcessStarted")
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件: onEnablingDfuMode")
    }

    override fun onProgressChanged(
        deviceAddress: String,
        percent: Int,
        speed: Float,
        avgSpeed: Float,
        currentPart: Int,
        partsTotal: Int
    ) {
        LogUtils.d("Dfu升级蓝牙固件:  onProgressChanged " +
                " percent:$percent, speed:$speed, avgSpeed:$avgSpeed, currentPart:$currentPart, partsTotal:$partsTotal")
        // The raw percent goes straight to the activity, which decides how to draw it; speed and
        // part counts are only logged.
        activity.uploadingStates(percent)
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onFirmwareValidating")
    }

    override fun onDeviceDisconnecting(deviceAddress: String?) {
        LogUtils.d("Dfu升级蓝牙固件:  onDeviceDisconnecting")
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDeviceDisconnected")
    }

    override fun onDfuCompleted(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDfuCompleted")
        // Passes status 2 to completionStatus before showing the dialog with the upgrade-success
        // string, so that order is kept.
        activity.completionStatus(2)
        activity.showUpdateSuccessDialog(R.string.upgrad_success)

    }

    override fun onDfuAborted(deviceAddress: String) {
        LogUtils.d("Dfu升级蓝牙固件:  onDfuAborted")
        activity.updateFailStatus()
    }

    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
        LogUtils.d("Dfu升级蓝牙固件:  onError " + " message:$message")
        // Only the message is logged; the error code, error type and device address are not passed
        // on to the activity.
        activity.updateFailStatus()
    }

}
