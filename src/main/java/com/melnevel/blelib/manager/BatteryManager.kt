/*
 * Adds the standard Bluetooth Battery Service to the HRSManager-based manager chain. During
 * service discovery, its GATT callback looks up the battery level characteristic and stores it in
 * a shared field. It then reports the optional services as supported if either the parent does or
 * the battery characteristic was found. Service invalidation clears the field again. The callback
 * interfaces declare how battery data and an integer voltage value reach listeners.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import java.util.UUID
import no.nordicsemi.android.ble.data.Data

abstract class BatteryManager<T : BatteryManager.BatteryManagerCallback>(context: Context)
    : HRSManager<T>(context) {

    /**
     * This stays null until discovery finds the characteristic and becomes null again after
     * invalidation, so callers must check it before use.
     */
    protected var mBatteryLevelCharacteristic:BluetoothGattCharacteristic? = null
    protected abstract inner class BatteryManagerGattCallback : HRSManager<T>.HRSManagerGattCallback() {
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(BATTERY_SERVICE_UUID)

            // A missing service yields null through the safe call instead of throwing.
            mBatteryLevelCharacteristic = service?.getCharacteristic(BATTERY_LEVEL_CHARACTERISTIC_UUID)
            log("sdk初始化 ","获取特征 mBatteryLevelCharacteristic ${mBatteryLevelCharacteristic != null} ")
            return super.isOptionalServiceSupported(gatt) || mBatteryLevelCharacteristic != null
        }

        override fun onServicesInvalidated() {
            mBatteryLevelCharacteristic = null
            log("sdk初始化 ","服务失效 mBatteryLevelCharacteristic")
            super.onServicesInvalidated()
        }
    }

    interface BatteryCallback {
        fun onBatteryDataReceived(device: BluetoothDevice, data: Data)
    }
    var batteryCallback:BatteryCallback? = null
    interface BatteryManagerCallback : HRSManagerCallback {
        fun onBatteryDataReceived(device: BluetoothDevice, data: Data)
        fun onBatteryOnVoltReceived(device: BluetoothDevice,data: Int)
    }

    companion object {
        /** Battery service UUID.  */
        internal val BATTERY_SERVICE_UUID = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb")
        /** Battery level characteristic UUID.  */
        internal val BATTERY_LEVEL_CHARACTERISTIC_UUID = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb")
    }
}
