/*
 * Keeps a Compose boolean state in step with the Bluetooth adapter's on/off state while a
 * DisposableEffect is active. When invoked, it registers a broadcast receiver on the activity for
 * adapter state changes. The returned result unregisters that same receiver on dispose, so each
 * registration is paired with one removal. The state changes only when a change broadcast arrives,
 * not when the effect starts.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * 监听蓝牙开关状态
 */
internal class BleStateEffect constructor(
    private val activity: DeviceCategoryActivity,
    private val bleStatus: MutableState<Boolean>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val receiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) {
                    intent.action?.let {
                        when (it) {
                            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                                // Writes the adapter's current enabled flag rather than reading
                                // the state extra carried by the intent.
                                bleStatus.value = BluetoothAdapter.getDefaultAdapter().isEnabled
                            }
                        }
                    }
                }
            }
        }
        // The receiver is registered on the activity, so it has to be removed through that same
        // activity.
        activity.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        return object : DisposableEffectResult {
            override fun dispose() {
                // Without this, the receiver would stay registered after the effect leaves
                // composition.
                activity.unregisterReceiver(receiver)
            }
        }
    }
}
