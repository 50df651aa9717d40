package com.melnevel.blelib.device.computer.igs620

import com.melnevel.blelib.device.computer.IGSDevice

@Deprecated(
    "this class is deprecated!",
    ReplaceWith("DeviceInfoHelper.getDeviceInfo(deviceName)"),
    DeprecationLevel.WARNING
)
/**
 * Deprecated wrapper that only fixes generation at 2; device lookups should go through
 * DeviceInfoHelper.getDeviceInfo(deviceName).
 */
class IGS620Version1() : IGSDevice() {
    /**
     * get generation of the device
     *
     * IGS620 generation:
     * version1...2
     */
    override val generation = 2
}
