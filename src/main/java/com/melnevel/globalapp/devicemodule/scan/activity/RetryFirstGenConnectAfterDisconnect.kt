/*
 * Callback bound to one device: invoking it reruns the activity's connect with the
 * DetailedDeviceInfo passed in at construction.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo

internal class RetryFirstGenConnectAfterDisconnect(
    private val activity: DeviceScanActivity,
    private val detailedDeviceInfo: DetailedDeviceInfo,
) : () -> Unit {
    override fun invoke() {
        activity.connect(detailedDeviceInfo)
    }
}
