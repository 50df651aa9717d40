/*
 * Stores the activity and device details, then on each invoke hands those same details back to
 * activity.connect.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo

internal class RetryFirstGenConnectAfterFailure(
    private val activity: DeviceScanActivity,
    private val detailedDeviceInfo: DetailedDeviceInfo,
) : () -> Unit {
    override fun invoke() {
        activity.connect(detailedDeviceInfo)
    }
}
