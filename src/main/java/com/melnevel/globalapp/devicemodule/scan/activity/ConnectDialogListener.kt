/*
 * Turns the connect bottom dialog's callbacks into actions on the scan activity for one captured
 * device. Showing the dialog pauses any running scan. Declining or cancelling clears the activated
 * device and restarts scanning. Both connect choices pass the captured info to the activity's
 * connect. onClickToSee opens the first unbind manual's URL in an external viewer.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.content.Intent
import android.net.Uri

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog

class ConnectDialogListener(
    private val activity: DeviceScanActivity,
    private val info: DetailedDeviceInfo
) : ConnectDeviceBottomDialog.Listener {

    override fun onDialogAppear() {
        // Guarded so that stopScan is called only while a scan is running.
        if (activity.viewModel.isScanning)
            activity.viewModel.stopScan()
    }

    override fun onClickNo() {
        activity.viewModel.clearCurrentActivatedDevice()
        activity.viewModel.scan()
    }

    override fun onClickCancel(dialog: ConnectDeviceBottomDialog) {
        activity.viewModel.clearCurrentActivatedDevice()
        activity.viewModel.scan()
        super.onClickCancel(dialog)
    }

    override fun onClickConnect() {
        activity.connect(info)
    }

    override fun onClickYes() {
        LogUtils.d("------------------onClickYes")
        // Switches the dialog to status 1 before connecting; if no dialog is stored, only connect
        // runs.
        activity.connectDeviceBottomDialog?.changeDialogStatusByType(1)
        activity.connect(info)
    }

    override fun onClickToSee() {
        super.onClickToSee()
        // If the bean, the manual list, an UNBIND manual or its URL is missing, the method returns
        // without starting an activity.
        info.devPbBean?.let {
            it.mapManualList?.let { manuals ->
                val manual = manuals.filter { it.manualType == DeviceInformation.MapManual.ManualType.UNBIND }.getOrNull(0)
                    ?: return
                val url = manual.url ?: return
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

}
