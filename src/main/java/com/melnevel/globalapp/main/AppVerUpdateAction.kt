/*
 * Runs when a version-update prompt is confirmed. Type 2 registers a download-complete receiver
 * and downloads the APK named in the version info. Any other type opens the app-market URI, and
 * logs the error instead of crashing if no activity can handle the intent.
 */
package com.melnevel.globalapp.main

import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.melnevel.globalapp.bean.api.v2.AppVerInfo
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils

class AppVerUpdateAction(
    private val type: Int,
    private val activity: MainActivity,
    private val info: AppVerInfo
) : () -> Unit {
    override fun invoke() {
        if (type == 2) {
            val receiver = DownloadManagerReceiver(
                DownloadCompleteCallback
            )
            val filter = IntentFilter()
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // The receiver is registered before the download starts, so a completion broadcast
            // that arrives quickly is still received.
            activity.registerReceiver(receiver, filter)
            activity.downloadAPK(info.apkUrl)
        } else {
            //跳转到应用市场
            val uri = Uri.parse(Constants.APP_MARKET_URI)
            val intentToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                activity.startActivity(intentToMarket)
            } catch (e: Exception) {
                LogUtils.d("onClick: " + e.message)
            }
        }
    }

}
