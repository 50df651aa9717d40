/*
 * Copies a new device list into three Compose states: the list itself, its size and the position
 * of the main device.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * 设备列表变化时，更新设备列表、设备数量和主设备下标
 */
internal class DeviceListChangeHandler(
    private val deviceInformationList: MutableState<List<DeviceBleManagerHandler>?>,
    private val size: MutableState<Int>,
    private val mainDeviceIndex: MutableState<Int>
) : (List<DeviceBleManagerHandler>?) -> Unit {

    override fun invoke(deviceBleManagerHandlers: List<DeviceBleManagerHandler>?) {
        deviceInformationList.value = deviceBleManagerHandlers
        size.value = deviceBleManagerHandlers?.size ?: 0
        // A null list and a list with no main device both give -1; three devices with the main one
        // second give size 3 and index 1.
        mainDeviceIndex.value =
            deviceInformationList.value
                ?.indexOfFirst { it.deviceInfo?.isMainDevice == true } ?: -1
    }
}
