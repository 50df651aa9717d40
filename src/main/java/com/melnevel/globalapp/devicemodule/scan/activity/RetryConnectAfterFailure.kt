/*
 * Captures the activity and a device up front; every invocation repeats activity.connect with that
 * captured DetailedDeviceInfo.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo

internal class RetryConnectAfterFailure(
    private val activity: DeviceScanActivity,
    private val detailedDeviceInfo: DetailedDeviceInfo,
) : () -> Unit {
    override fun invoke() {
        activity.connect(detailedDeviceInfo)
    }
}
