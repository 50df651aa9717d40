/*
 * Compose effect result that unregisters the receiver from the activity on dispose; the receiver
 * must be registered there, or unregisterReceiver throws IllegalArgumentException.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.content.BroadcastReceiver

import androidx.compose.runtime.DisposableEffectResult

private class ReceiverDisposable(
    val activity: DeviceScanActivity,
    val receiver: BroadcastReceiver,
) : DisposableEffectResult {
    override fun dispose() {
        activity.unregisterReceiver(receiver)
    }
}
