/*
 * Logs the failed check's message and changes the download status text to the try-again string.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal suspend inline fun UpdateFirmwareActivity.checkUpdateOnError(e: Throwable) {
    LogUtils.e(e.message)
    binding.tvDownloadStatus.text = getString(R.string.try_again)
}
