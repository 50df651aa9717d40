/*
 * Sends a trace log when a command's check bytes carry a nonzero status. Both methods first log
 * the bytes in hex. They upload only when byte 0 is 0x02 and byte 7 is not 0x00. The two methods
 * differ only in the type tag they send.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.swallowsonny.convertextlibrary.toHexString

/**
 * 命令状态码上报：命令应答返回状态码非0时上报
 */
object CommandStatusCodeDataCollection: BaseDataCollection() {
    // 命令状态码上报
    private const val TYPE_COMMAND_STATUS_CODE = "命令状态码上报"

    // (已解决)未修复命令状态码上报,
    private const val TYPE_COMMAND_STATUS_CODE_NOT_REPAIRED = "(已解决)未修复命令状态码上报"

    fun reportData(deviceInfo: ScannedDevice?, commandName: String, checkDataBytes: ByteArray?) {
        if (deviceInfo == null)
            return

        // This debug log runs for every non-null device, before any byte is checked.
        LogUtils.d("reportCommandStatusCodeData: device = ${deviceInfo.deviceName}, reportInfo = $commandName ${checkDataBytes?.toHexString()}")
        // Null bytes skip the upload. A non-null array shorter than 8 bytes throws on the index
        // read, and nothing in this method catches it.
        if (   checkDataBytes != null
            && checkDataBytes[0] == 0x02.toByte()
            && checkDataBytes[7] !=0x00.toByte()) {
            val reportInfo = "命令名称和状态码= $commandName : ${checkDataBytes?.toHexString()}"
            uploadLogToServer(TYPE_COMMAND_STATUS_CODE, deviceInfo.deviceName, reportInfo)
            LogUtils.d("reportCommandStatusCodeData--: device = ${deviceInfo.deviceName}, reportInfo = $reportInfo")
        }
    }

    /**
     * 注：用于上报码表有状态码但未修复的命令
     */
    fun reportDataNotRepaired(deviceInfo: ScannedDevice?, commandName: String, checkDataBytes: ByteArray?) {
        if (deviceInfo == null)
            return

        // Matches reportData step for step; only the tag passed to uploadLogToServer differs.
        LogUtils.d("reportCommandStatusCodeDataNotRepaired: device = ${deviceInfo.deviceName}, reportInfo = $commandName ${checkDataBytes?.toHexString()}")
        if (   checkDataBytes != null
            && checkDataBytes[0] == 0x02.toByte()
            && checkDataBytes[7] !=0x00.toByte()) {
            val reportInfo = "命令名称和状态码= $commandName : ${checkDataBytes?.toHexString()}"
            uploadLogToServer(TYPE_COMMAND_STATUS_CODE_NOT_REPAIRED, deviceInfo.deviceName, reportInfo)
            LogUtils.d("reportCommandStatusCodeDataNotRepaired--: device = ${deviceInfo.deviceName}, reportInfo = $reportInfo")
        }
    }
}
