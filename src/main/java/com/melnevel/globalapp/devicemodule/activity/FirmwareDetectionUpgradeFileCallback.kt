/*
 * Receives the downloaded firmware file, stores it in activity.upgradeFile, logs
 * isFirmwareMustBeUpgraded, then calls enterDFU, all on the caller's thread.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.common.LogUtils
import java.io.File

//保存升级文件 在这里开始dfu
internal class FirmwareDetectionUpgradeFileCallback(
    private val activity: FirmwareDetectionActivity
) : (File) -> Unit {

    override fun invoke(file: File) {
        activity.upgradeFile = file
        LogUtils.d("ble固件升级--------  isFirmwareMustBeUpgraded= ${activity.isFirmwareMustBeUpgraded}")
        activity.enterDFU()
    }

}
