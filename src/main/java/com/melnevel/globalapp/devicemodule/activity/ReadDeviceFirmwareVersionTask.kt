/*
 * Checks the connected device's firmware against the server and shows the result on the detection
 * screen. The invoker supplies the device's current app and boot versions. The request runs
 * synchronously through execute(), so the task is meant for a background thread, and every view
 * change is posted to the activity with runOnUiThread. Download URLs and Android version codes
 * from the response are stored on the activity for the later upgrade. The app version is checked
 * first, and the boot version is compared only when the app is already current. The finally block
 * always ends the loading state.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.scan.ScanUtil

internal class ReadDeviceFirmwareVersionTask(private val activity: FirmwareDetectionActivity, private val bleAppVer : Int, private val bleBootVer : Int) : () -> Unit {

    override fun invoke() {
        try {
            // A null devName makes this throw, which sends control to the catch block and shows
            // the up-to-date state.
            val deviceName = activity.devName!!
            NewApiService.create().getFirmwareCheckNew(ScanUtil.getLangParam(activity.mBleManagerHandler),activity.mBleManagerHandler?.deviceInfo?.manufactureData,deviceName).execute().run {
                if (isSuccessful) {
                    // If the response fails or has no data, only the finally block changes the
                    // views, so the status text keeps whatever it showed before.
                    body()?.data?.let { firmwareCheckInfo ->
                        LogUtils.d("getFirmwareCheckNew  firmwareCheckInfo_520 = $firmwareCheckInfo")
                        val latestBleAppVersion = firmwareCheckInfo.appCode
                        val latestBleBootVersion = firmwareCheckInfo.bootCode
                        activity.bleBootUrl=firmwareCheckInfo.bootUrl
                        activity.bleAppUrl=firmwareCheckInfo.appUrl
                        // If either conversion throws, the URLs above are already stored but the
                        // version fields below are not, and the catch block shows the up-to-date
                        // state.
                        activity.mAppAndroidVer=firmwareCheckInfo.appAndroidVer.toInt()
                        activity.mBootAndroidVer=firmwareCheckInfo.bootAndroidVer.toInt()
                        activity.mCurrentDeviceAppVersion=bleAppVer
                        activity.mLatestBleAppVersion=latestBleAppVersion

                        // Example: current app 5 and latest 7 gives mode 3 and the app release
                        // notes. If both are 7, this falls through to the boot check below.
                        if(bleAppVer<latestBleAppVersion){
                            // 无需升级boot,只有升级app
                            activity.currentMode = 3
                            activity.runOnUiThread {
                                activity.tvStatus?.text = activity.getString(R.string.can_be_upgraded)
                                activity.rlDiscoverNewVersion?.visibility = View.VISIBLE
                                activity.tvVersion?.text = firmwareCheckInfo.appVer
                                activity.tvUpdateLog?.text = activity.formatUpdateLog(firmwareCheckInfo.appInfo)
                                // When the handler or device info is missing, generation defaults
                                // to 1. Such a device is treated as old and sent to the website
                                // instead of upgrading in the app.
                                if ((activity.mBleManagerHandler?.deviceInfo?.generation ?: 1) > 2) {
                                    activity.tvDownloadStatus?.text = activity.getString(R.string.upgrade_immediately)
                                } else {
                                    activity.tvDownloadStatus?.text = activity.getString(R.string.please_go_to_the_official_website_to_upgrade)
                                    activity.llDownload?.isEnabled = false
                                }
                            }
                        }else{
                            // 提醒升级boot
                            activity.currentMode = 2
                            // This post first resets the views to up to date. When the boot is
                            // outdated, the next post is queued after it on the UI thread and
                            // overwrites it.
                            activity.runOnUiThread {
                                activity.tvStatus?.text = activity.getString(R.string.already_the_latest)
                                activity.rlDiscoverNewVersion?.visibility = View.GONE
                                activity.tvUpdateLog?.text = ""
                                activity.tvDownloadStatus?.text = activity.getString(R.string.check_version)
                            }
                            // Example: boot 2 and latest 3 shows bootVer and bootInfo, while
                            // currentMode stays 2.
                            if(bleBootVer<latestBleBootVersion){
                                activity.runOnUiThread {
                                    activity.tvStatus?.text = activity.getString(R.string.can_be_upgraded)
                                    activity.rlDiscoverNewVersion?.visibility = View.VISIBLE
                                    activity.tvVersion?.text = firmwareCheckInfo.bootVer
                                    activity.tvUpdateLog?.text = activity.formatUpdateLog(firmwareCheckInfo.bootInfo)

                                    if ((activity.mBleManagerHandler?.deviceInfo?.generation ?: 1) > 2) {
                                        activity.tvDownloadStatus?.text = activity.getString(R.string.upgrade_immediately)
                                    } else {
                                        activity.tvDownloadStatus?.text = activity.getString(R.string.please_go_to_the_official_website_to_upgrade)
                                        activity.llDownload?.isEnabled = false
                                    }
                                }
                            }else{
                                activity.runOnUiThread {
                                    activity.tvStatus?.text = activity.getString(R.string.already_the_latest)
                                    activity.rlDiscoverNewVersion?.visibility = View.GONE
                                    activity.tvUpdateLog?.text = ""
                                    activity.tvDownloadStatus?.text = activity.getString(R.string.check_version)
                                }
                            }
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Network errors, a null device name and conversion failures all end here. They are
            // shown as up to date, not as an error.
            exception.printStackTrace()
            activity.runOnUiThread {
                activity.tvStatus?.text = activity.getString(R.string.already_the_latest)
                activity.rlDiscoverNewVersion?.visibility = View.GONE
                activity.tvUpdateLog?.text = ""
                activity.tvDownloadStatus?.text = activity.getString(R.string.check_version)
            }
        } finally {
            // This runs after success, an empty response or an exception alike. It is posted after
            // any earlier UI posts, so it runs last.
            activity.runOnUiThread {
                // Dismiss is called only when a dialog exists and is visible.
                if (activity.mLoadingDialog != null && activity.mLoadingDialog!!.isShowing) {
                    activity.mLoadingDialog?.dismiss()
                }
                activity.ivDetecting?.visibility = View.GONE
                activity.llDownload?.isEnabled = true
            }
        }
    }
}
