/*
 * Retry callback keeping the activity and device details given at construction; invoking it calls
 * connect again with that same device.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo

internal class RetryConnectAfterBondingFailure(
    private val activity: DeviceScanActivity,
    private val detailedDeviceInfo: DetailedDeviceInfo,
) : () -> Unit {
    override fun invoke() {
        activity.connect(detailedDeviceInfo)
    }
}
