/*
 * Logs each MCU upload progress value and forwards it unchanged to the activity's uploading
 * display.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.common.LogUtils

class UpdateMcuProgressListener(private val activity: UpdateFirmwareActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        LogUtils.d("progress = $progress")
        activity.uploadingStates(progress)
    }
}
