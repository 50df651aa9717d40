/*
 * Relays callbacks from the Nordic DFU library onto FirmwareDetectionActivity by logging each one
 * and writing straight into the activity's views and fields. Progress ticks drive the progress bar
 * and percent label and hide the loading dialog. Start and error report codes 1 and 2 through
 * firmwareTracking. Completion reports 3, shows the dialog again and launches a coroutine that
 * either disconnects from or reconnects to the device.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuProgressListener

/**
 * None of the callbacks read deviceAddress, and every action lands on the single activity held
 * here.
 */
class FirmwareDfuProgressListener(
    private val activity: FirmwareDetectionActivity
) : DfuProgressListener {

    override fun onProgressChanged(
        deviceAddress: String,
        percent: Int,
        speed: Float,
        avgSpeed: Float,
        currentPart: Int,
        partsTotal: Int
    ) {
        LogUtils.d("deviceVerTracking-  onProgressChanged")
        activity.tvStatus?.text = activity.getString(R.string.downloading_with_ellipsis)
        // percent goes straight into both the bar and the label, so a percent of 42 sets the bar's
        // progress to 42 and the label to "42%".
        activity.pbDownload?.progress = percent
        activity.tvProgress?.visibility = View.VISIBLE
        activity.tvProgress?.text = "${percent}%"
        activity.tvDownloadStatus?.text = activity.getString(R.string.dfu_upgrading)
        activity.llDownload?.isEnabled = false
        // Runs on every tick and keeps the download control disabled while ticks arrive; the
        // null-and-isShowing check leaves a dialog that is already hidden alone on later ticks.
        if (activity.mLoadingDialog != null && activity.mLoadingDialog!!.isShowing) {
            activity.mLoadingDialog?.dismiss()
        }
    }

    override fun onDeviceDisconnecting(deviceAddress: String?) {
        LogUtils.d("deviceVerTracking-  onDeviceDisconnecting")
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        LogUtils.d("deviceVerTracking-  onDeviceDisconnected")
    }

    override fun onDeviceConnected(deviceAddress: String) {
        LogUtils.d("deviceVerTracking-  onDeviceConnected")
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        LogUtils.d("deviceVerTracking-  onDfuProcessStarting")
        activity.firmwareTracking(1)
    }

    override fun onDfuAborted(deviceAddress: String) {
        LogUtils.d("deviceVerTracking-  onDfuAborted")
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
        LogUtils.d("deviceVerTracking-  onEnablingDfuMode")
    }

    override fun onDfuCompleted(deviceAddress: String) {
        LogUtils.d("deviceVerTracking-  onDfuCompleted")
        activity.firmwareTracking(3)
        activity.tvStatus?.text = activity.getString(R.string.dfu_update_completed)
        activity.tvProgress?.visibility = View.GONE
        activity.tvDownloadStatus?.text = activity.getString(R.string.duf_update_complete)
        activity.llDownload?.isEnabled = false
        // The same loading dialog becomes the busy indicator for the post-update step, with
        // mAnimation spinning its ivProgress view.
        activity.mLoadingDialog?.show()
        activity.mLoadingDialog?.findViewById<View>(R.id.ivProgress)
            ?.startAnimation(activity.mAnimation)
        LogUtils.d(
            "dfu 升级完成-- devName = ${activity.devName}, " +
                    " mCurrentDeviceAppVersion = ${activity.mCurrentDeviceAppVersion}, " +
                    " mLatestBleAppVersion = ${activity.mLatestBleAppVersion}"
        )
        // iGS320 crossing from an app version below 200 to 200 or above takes a separate path
        if (activity.devName == "iGS320" && (activity.mCurrentDeviceAppVersion
                ?: 0) < 200 && (activity.mLatestBleAppVersion ?: 0) >= 200
        ) {
            // Example: a current version of 150 and a latest of 210 take this disconnect path; a
            // null current version counts as 0, while a null latest also counts as 0 and so never
            // qualifies.
            activity.lifecycleScope.launch { activity.onDfuCompletedDisconnect() }
        } else {
            // Every other case reconnects; both branches run on lifecycleScope, so the work is
            // cancelled if the activity is destroyed.
            activity.lifecycleScope.launch { activity.onDfuCompletedReconnect() }
        }
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        LogUtils.d("deviceVerTracking-  onFirmwareValidating")
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        LogUtils.d("deviceVerTracking-  onDfuProcessStarted")
    }

    override fun onError(
        deviceAddress: String,
        error: Int,
        errorType: Int,
        message: String?
    ) {
        LogUtils.d("deviceVerTracking-  onError")
        // error, errorType and message are not read, and recovery is left to tryingToFix before
        // code 2 is reported.
        activity.tryingToFix()
        activity.firmwareTracking(2)
    }

    override fun onDeviceConnecting(deviceAddress: String) {
        LogUtils.d("deviceVerTracking-  onDeviceConnecting")
    }
}
