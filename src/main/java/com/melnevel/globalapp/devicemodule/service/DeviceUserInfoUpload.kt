/*
 * Runs one suspending handler call and holds no state of its own.
 */
package com.melnevel.globalapp.devicemodule.service

/**
 * 将设备中的用户信息上传到云端
 */
class DeviceUserInfoUpload(private val handler: DeviceBleManagerHandler) {
    suspend fun run() {
        handler.deviceUserInfoToServer()
    }
}
