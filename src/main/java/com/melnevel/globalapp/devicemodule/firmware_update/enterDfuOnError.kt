package com.melnevel.globalapp.devicemodule.firmware_update

import android.content.Intent

import com.melnevel.blelib.CommandError
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.more.tool.IGS520RepairToolActivity
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils

// The device could not enter DFU mode: report it and open the repair tool instead.
internal suspend inline fun UpdateFirmwareActivity.enterDfuOnError(viewModel: UpdateFirmwareViewModel, e: Throwable) {
    viewModel.isRequesting.postValue(false)
    // For a CommandError the error type name is reported, not the message, and either may be null.
    val msg = if (e is CommandError) e.errorType?.name else e.message
    FirebaseAnalyticsUtils.uploadLogToServer("enterDfu命令", "失败 ${msg}")
    LogUtils.e("Dfu升级 exception: $msg")

    // Finishes this screen first, so back from the repair tool does not return here.
    finish()
    startActivity(Intent(this, IGS520RepairToolActivity::class.java))
}
