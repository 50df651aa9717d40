/*
 * Deprecated device variant that only sets generation to 3, routing activity and user config
 * parsing through protobuf, and inherits every other value.
 */
package com.melnevel.blelib.device.computer.igs520

import com.melnevel.blelib.device.computer.IGSDevice

/**
 *@Description: 520系列设备
 */
@Deprecated(
    message = "this class is deprecated!",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith(
        "DeviceInfoHelper.getDeviceInfo(deviceName)"
    )
)
class IGS520Version1 : IGSDevice() {
    override val generation: Int get() = 3
}
