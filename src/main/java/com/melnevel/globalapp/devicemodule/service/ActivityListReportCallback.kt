/*
 * Reports the check bytes from an activity list read to the status-code collector under its
 * command name, using the handler's device info.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection

internal class ActivityListReportCallback(private val handler: DeviceBleManagerHandler) : (ByteArray?) -> Unit {
    override fun invoke(bytes: ByteArray?) {
        CommandStatusCodeDataCollection.reportData(
            deviceInfo = handler.deviceInfo,
            commandName = "readActivityList",
            checkDataBytes = bytes
        )
    }
}
