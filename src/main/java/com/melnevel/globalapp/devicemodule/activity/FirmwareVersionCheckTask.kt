/*
 * Asks the server for the newest firmware for the connected device and updates
 * FirmwareDetectionActivity to match. The request uses a blocking execute(), and every view change
 * is posted with runOnUiThread, so invoke is meant to run off the main thread. The MCU version is
 * compared first, and the BLE app version is compared only when the MCU is current. Download URLs,
 * the Android-version fields and currentMode are written to the activity for later use, and the
 * finally block clears the detecting state whatever the outcome.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.scan.ScanUtil

/**
 * mcuFirmwareVer and bleAppFirmwareVer are the device's current versions, which are compared
 * against the server's mcuCode and appCode.
 */
class FirmwareVersionCheckTask(
    private val activity: FirmwareDetectionActivity,
    private val mcuFirmwareVer: Int,
    private val bleAppFirmwareVer: Int
) : () -> Unit {

    override fun invoke() {
        try {
            val newApiService = NewApiService.create()
            // A null devName throws here and lands in the catch branch, which shows the
            // already-latest state.
            val devName = activity.devName!!
            val response = newApiService.getFirmwareCheckNew(
                ScanUtil.getLangParam(activity.mBleManagerHandler),
                activity.mBleManagerHandler?.deviceInfo?.manufactureData,
                devName
            ).execute()
            // An unsuccessful response or a null data body writes nothing, and only the finally
            // block changes the screen.
            if (response.isSuccessful) {
                response.body()?.data?.let { firmwareCheckInfo ->
                    LogUtils.d("getFirmwareCheck firmwareCheckInfo = $firmwareCheckInfo")
                    val newMcuVersion = firmwareCheckInfo.mcuCode
                    val newAppVersion = firmwareCheckInfo.appCode
                    activity.mcuUrl = firmwareCheckInfo.mcuUrl
                    activity.bleAppUrl = firmwareCheckInfo.appUrl
                    // These fields are set before any comparison, so they hold the server's latest
                    // answer even when no update is offered.
                    activity.mMcuAndroidVer = firmwareCheckInfo.mcuAndroidVer.toInt()
                    activity.mAppAndroidVer = firmwareCheckInfo.appAndroidVer.toInt()
                    // Example: a device MCU of 5 against an mcuCode of 6 takes this branch with
                    // mode 0, while an MCU of 6 or above moves on to the app version check.
                    if (mcuFirmwareVer < newMcuVersion) {
                        activity.currentMode = 0
                        activity.runOnUiThread {
                            activity.tvStatus?.text =
                                activity.getString(R.string.can_be_upgraded)
                            activity.rlDiscoverNewVersion?.visibility = View.VISIBLE
                            activity.tvVersion?.text = firmwareCheckInfo.mcuVer
                            activity.tvUpdateLog?.text =
                                activity.formatUpdateLog(firmwareCheckInfo.mcuInfo)
                            // A missing generation defaults to 1, which counts as the older
                            // generation that only gets the official-website message.
                            if ((activity.mBleManagerHandler?.deviceInfo?.generation ?: 1) > 1) {
                                activity.tvDownloadStatus?.text =
                                    activity.getString(R.string.upgrade_immediately)
                            } else {
                                activity.tvDownloadStatus?.text =
                                    activity.getString(R.string.please_go_to_the_official_website_to_upgrade)
                                activity.llDownload?.isEnabled = false
                            }
                        }
                    } else {
                        // The already-latest state is posted first; if the app check below finds
                        // an update, its runnable is queued after this one and overwrites these
                        // views.
                        activity.currentMode = 1
                        activity.runOnUiThread {
                            activity.tvStatus?.text =
                                activity.getString(R.string.already_the_latest)
                            activity.rlDiscoverNewVersion?.visibility = View.GONE
                            activity.tvUpdateLog?.text = ""
                            activity.tvDownloadStatus?.text =
                                activity.getString(R.string.check_version)
                        }
                        if (bleAppFirmwareVer < newAppVersion) {
                            activity.runOnUiThread {
                                activity.tvStatus?.text =
                                    activity.getString(R.string.can_be_upgraded)
                                activity.rlDiscoverNewVersion?.visibility = View.VISIBLE
                                activity.tvVersion?.text = firmwareCheckInfo.appVer
                                activity.tvUpdateLog?.text =
                                    activity.formatUpdateLog(firmwareCheckInfo.appInfo)
                                if ((activity.mBleManagerHandler?.deviceInfo?.generation
                                        ?: 1) > 1
                                ) {
                                    activity.tvDownloadStatus?.text =
                                        activity.getString(R.string.upgrade_immediately)
                                    // For an app update on a newer generation the download handler
                                    // is triggered at once, whereas an MCU update waits for the
                                    // user to tap.
                                    activity.llDownload?.callOnClick()
                                } else {
                                    activity.tvDownloadStatus?.text =
                                        activity.getString(R.string.please_go_to_the_official_website_to_upgrade)
                                    activity.llDownload?.isEnabled = false
                                }
                            }
                        } else {
                            activity.runOnUiThread {
                                activity.tvStatus?.text =
                                    activity.getString(R.string.already_the_latest)
                                activity.rlDiscoverNewVersion?.visibility = View.GONE
                                activity.tvUpdateLog?.text = ""
                                activity.tvDownloadStatus?.text =
                                    activity.getString(R.string.check_version)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, whether from the network or from parsing the answer, ends in the
            // already-latest view rather than an error message.
            e.printStackTrace()
            activity.runOnUiThread {
                activity.tvStatus?.text =
                    activity.getString(R.string.already_the_latest)
                activity.rlDiscoverNewVersion?.visibility = View.GONE
                activity.tvUpdateLog?.text = ""
                activity.tvDownloadStatus?.text =
                    activity.getString(R.string.check_version)
            }
        } finally {
            // Always leave the detecting state, whatever the check's outcome
            activity.runOnUiThread {
                // This runnable is queued after every result runnable above, so the dialog and the
                // detecting icon are cleared last.
                if (activity.mLoadingDialog != null && activity.mLoadingDialog!!.isShowing) {
                    activity.mLoadingDialog?.dismiss()
                }
                activity.ivDetecting?.visibility = View.GONE
                activity.llDownload?.isEnabled = true
            }
        }
    }
}
