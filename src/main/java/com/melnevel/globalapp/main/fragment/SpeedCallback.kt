/*
 * Turns distance updates from a speed sensor into the displayed current speed and a running
 * maximum. Both are kept as km/h strings in Compose state.
 */
package com.melnevel.globalapp.main.fragment

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.MutableState
import com.melnevel.blelib.manager.CSCManager
import com.melnevel.globalapp.devicemodule.base.oneDecimal
import com.melnevel.globalapp.util.CommonUtils

class SpeedCallback(private val uiSpeed: MutableState<String>, private val maxSpeed: MutableState<String>): CSCManager.SingleCSCManagerCallback {
    override fun onDistanceChanged(
        device: BluetoothDevice,
        distance: Float,
        time: Float,
        speedInMs: Float,
    ) {
        //设备返回的速度是m/s
        val currentSpeedKM = CommonUtils.formatSpeed(speedInMs * 3.6).first.toDouble()
        // Multiplying by 3.6 gives km/h before formatting, e.g. 5 m/s becomes 18. A negative
        // formatted result leaves both values untouched.
        if (currentSpeedKM < 0) {
            return
        }
        // Below 100 one decimal is kept; from 100 up the value is truncated, e.g. 123.7 shows as
        // "123". An unparseable maximum counts as 0.
        uiSpeed.value = if (currentSpeedKM < 100) currentSpeedKM.oneDecimal() else currentSpeedKM.toInt().toString()
        val currentMaxSpeed = try {
            maxSpeed.value.toFloat()
        } catch (e: Exception) {
            0f
        }
        if (currentSpeedKM > currentMaxSpeed) {
            maxSpeed.value = if (currentSpeedKM < 100) currentSpeedKM.oneDecimal() else currentSpeedKM.toInt().toString()
        }
    }

    override fun onCrankDataChanged(device: BluetoothDevice, crankRevolutions: Float, eventTime: Float) {
    }

}
