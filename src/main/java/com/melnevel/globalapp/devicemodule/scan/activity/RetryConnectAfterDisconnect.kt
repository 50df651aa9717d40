/*
 * Holds one DetailedDeviceInfo and, each time it is invoked, asks the activity to connect to that
 * device again.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo

internal class RetryConnectAfterDisconnect(
    private val activity: DeviceScanActivity,
    private val detailedDeviceInfo: DetailedDeviceInfo,
) : () -> Unit {
    override fun invoke() {
        activity.connect(detailedDeviceInfo)
    }
}
