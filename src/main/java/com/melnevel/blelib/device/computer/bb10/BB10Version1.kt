/*
 * Marks this device variant as not supporting protobuf, while keeping every other behaviour and
 * the firmware update command from IGSDevice.
 */
package com.melnevel.blelib.device.computer.bb10

import com.melnevel.blelib.device.computer.IGSDevice

/**
 *@Description: 不支持 protobuf 的设备
 */
class BB10Version1 : IGSDevice() {

    override val isSupportProtoBuf: Boolean = false

    override fun getEnterDfuCommand(): Any {
        return super.getEnterDfuCommand()
    }

}
