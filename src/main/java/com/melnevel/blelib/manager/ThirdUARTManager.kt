/*
 * Adds an optional UART-style service layer above ControlUARTManager. During discovery its GATT
 * callback finds the service by this companion's UUIDs and caches its TX and RX characteristics
 * for subclasses. On invalidation it clears both and passes the event up. FourthUARTManager
 * extends this layer in the same way with its own UUIDs.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context

import java.util.UUID

abstract class ThirdUARTManager<T : ThirdUARTManager.ThirdUARTManagerCallback>(context: Context) : ControlUARTManager<T>(context) {

    companion object {
        /**
         * These have the same names as the UUIDs in FourthUARTManager's companion but different
         * values, so the two layers find separate services.
         */
        internal val UART_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca7e")
        internal val RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca7e")
        internal val TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca7e")
    }

    protected var mThirdTxCharacteristic: BluetoothGattCharacteristic? = null
    protected var mThirdRxCharacteristic: BluetoothGattCharacteristic? = null

    protected abstract inner class ThirdUARTManagerGattCallback : ControlUARTManagerGattCallback() {

        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(UART_SERVICE_UUID)
            if (service != null) {
                mThirdTxCharacteristic = service.getCharacteristic(TX_CHAR_UUID)
                mThirdRxCharacteristic = service.getCharacteristic(RX_CHAR_UUID)
            }
            log("sdk初始化 ", "获取特征  mThirdTxCharacteristic ${mThirdTxCharacteristic != null}  mThirdRxCharacteristic ${mThirdRxCharacteristic != null}")
            // super is evaluated first, so ControlUARTManager's discovery always runs. Any layer
            // that finds a characteristic makes the result true.
            return super.isOptionalServiceSupported(gatt) || mThirdTxCharacteristic != null || mThirdRxCharacteristic != null
        }

        override fun onServicesInvalidated() {
            // This layer's references are cleared first, and the parent then clears its own.
            mThirdRxCharacteristic = null
            mThirdTxCharacteristic = null
            log("sdk初始化 ", "服务失效 mThirdTxCharacteristic")
            super.onServicesInvalidated()
        }
    }


    interface ThirdUARTManagerCallback : ControlUARTManagerCallback {

    }

}
