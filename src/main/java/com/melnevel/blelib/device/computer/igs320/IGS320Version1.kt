/*
 * Deprecated device variant that reports generation 3, so activity and user config parsing take
 * the protobuf branch, and uses a file-send MTU size of 512.
 */
package com.melnevel.blelib.device.computer.igs320

import com.melnevel.blelib.device.computer.IGSDevice

/**
 *@Description: 320开头的设备
 */
@Deprecated(
    message = "this class is deprecated!",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith(
        "DeviceInfoHelper.getDeviceInfo(deviceName)"
    )
)
class IGS320Version1 : IGSDevice() {

    override val sendFileMtuSize: Int get() = 512

    override val generation: Int get() = 3
}
