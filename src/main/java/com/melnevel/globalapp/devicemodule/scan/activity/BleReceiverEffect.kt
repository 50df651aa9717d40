/*
 * Ties a Bluetooth state receiver to a Compose disposable effect, so bleStatus follows adapter
 * state changes only while the effect stays in composition.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

inline fun DisposableEffectScope.bleReceiverEffect(activity: DeviceScanActivity, bleStatus: MutableState<Boolean>): DisposableEffectResult {
    val receiver = BleStateReceiver(bleStatus)
    activity.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    // Unregisters the same receiver instance that was registered, keeping the two paired so the
    // activity does not leak it.
    return onDispose {
        activity.unregisterReceiver(receiver)
    }
}
