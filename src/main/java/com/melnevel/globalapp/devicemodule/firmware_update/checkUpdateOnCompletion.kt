/*
 * Ends the checking state without reading e: it hides the detecting image and re-enables the
 * download layout.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import android.view.View

import com.melnevel.globalapp.common.LogUtils

internal suspend inline fun UpdateFirmwareActivity.checkUpdateOnCompletion(e: Throwable?) {
    LogUtils.d("onCompletion")
    binding.ivDetecting.visibility = View.GONE
    binding.llDownload.isEnabled=true
}
