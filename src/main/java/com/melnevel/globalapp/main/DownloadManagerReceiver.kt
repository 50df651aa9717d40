package com.melnevel.globalapp.main

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Told by the download manager when a download has finished; hands that on to [onComplete].
 */
class DownloadManagerReceiver(private val onComplete: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            onComplete()
        }
    }
}
