/*
 * Sends online and then offline A-GPS data to the device through the handler, each only when the
 * device reports supporting it.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.DeviceInformation

class AgpsUpdateCheck(private val handler: DeviceBleManagerHandler) {

    /**
     * False when device info, its bean or its function list is null.
     */
    private fun supports(function: DeviceInformation.FunctionType): Boolean {
        return handler.deviceInfo?.devPbBean?.functionTypeListList?.contains(function) ?: false
    }

    suspend fun run() {
        // 传输A-GPS数据
        if (supports(DeviceInformation.FunctionType.SEND_AGPS_MODULE)) {
            handler.sendAGPS()
        }
        // 传输离线A-GPS
        if (supports(DeviceInformation.FunctionType.SEND_OFFLINE_AGPS_MODULE)) {
            if (handler.isNeedUpdateOfflineAGPS) {
                handler.sendOfflineAGPS()
            }
        }
    }

}
