/*
 * Reconnects through the current BLE handler only when a handler exists and its manager reports
 * STATE_DISCONNECTED.
 */
package com.melnevel.globalapp.main.radar

import android.bluetooth.BluetoothProfile

internal class ReconnectDeviceAction(
    private val activity: RadarRealTimeDetectionActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.currBleManagerHandler != null) {
            // If the handler or its manager is null here, status is null and fails the check
            // below.
            val status = activity.viewModel.currBleManagerHandler?.manager?.connectionState
            if (status == BluetoothProfile.STATE_DISCONNECTED) {
                activity.viewModel.currBleManagerHandler?.reconnectDeviceAfterDeviceDisconnected()
            }
        }
    }
}
