/*
 * Decides, from one nullable status byte, whether the DFU upgrade can start: the busy flag is
 * cleared first, then zero starts the DFU update with the stored file and any other value shows an
 * error dialog.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class EnterDfuCollector(private val activity: UpdateFirmwareActivity, private val bleFirmwareFile: File) :
    FlowCollector<Byte?> {
    override suspend fun emit(value: Byte?) {
        LogUtils.d("Dfu升级 status = $value")
        activity.viewModel.isRequesting.postValue(false)
        // A null status takes the else branch and shows the unknown-error dialog.
        when (value) {
            0.toByte() -> activity.dfuUpdate(bleFirmwareFile)

            // 3 和 5 表示设备电量不足
            3.toByte(), 5.toByte() -> {
                activity.showUpdateErrorDialog(R.string.device_is_low_power_unable_to_upgrade_firmware)
            }

            else -> activity.showUpdateErrorDialog(R.string.unknown_error)
        }
    }
}
