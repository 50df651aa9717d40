package com.melnevel.blelib.device

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.device.computer.IGSDevice

/**
 * A device described by its DeviceInformation record (from the server, or built locally by
 * DeviceInfoHelper from the device name): the record's values replace the defaults, and replies are
 * parsed as for every IGSDevice.
 */
class DeviceInfo(val devPbBean: DeviceInformation.DeviceInfo) : IGSDevice() {
    override val generation: Int get() = devPbBean.generation
    override val isSupportProtoBuf: Boolean get() = devPbBean.isSupportProtoBuf
    override val dataReceiveTimeOut: Long get() = devPbBean.dataReceiveTimeOut.toLong()
    override val sendFileMtuSize: Int get() = devPbBean.sendFileMtuSize
    override val deviceName: String get() = devPbBean.devName

    fun isContainFunction(functionType: DeviceInformation.FunctionType): Boolean =
        devPbBean.functionTypeListList.contains(functionType)
}
