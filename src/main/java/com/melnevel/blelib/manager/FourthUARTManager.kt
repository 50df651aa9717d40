/*
 * Adds one more optional UART-style service layer on top of ThirdUARTManager. During service
 * discovery its GATT callback looks up the service by this companion's UUIDs and caches that
 * service's TX and RX characteristics in the two protected fields, which subclasses use to talk to
 * the device. On invalidation it clears both fields before passing the event up the chain.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context

import java.util.UUID

abstract class FourthUARTManager<T : FourthUARTManager.FourthUARTManagerCallback>(context: Context) : ThirdUARTManager<T>(context) {

    /**
     * These have the same names as the UUIDs in ThirdUARTManager's companion but different values,
     * so this layer looks for a separate service.
     */
    companion object {
        internal val UART_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca6e")
        internal val RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca6e")
        internal val TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca6e")
    }

    protected var mFourthTxCharacteristic: BluetoothGattCharacteristic? = null
    protected var mFourthRxCharacteristic: BluetoothGattCharacteristic? = null

    protected abstract inner class FourthUARTManagerGattCallback : ThirdUARTManagerGattCallback() {

        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(UART_SERVICE_UUID)
            if (service != null) {
                mFourthTxCharacteristic = service.getCharacteristic(TX_CHAR_UUID)
                mFourthRxCharacteristic = service.getCharacteristic(RX_CHAR_UUID)
            }
            log("sdk初始化 ", "获取特征  mFourthTxCharacteristic ${mFourthTxCharacteristic != null}  mFourthRxCharacteristic ${mFourthRxCharacteristic != null}")
            // super is evaluated first, so every parent layer always runs its own discovery. The
            // device counts as supporting optional services if any layer found a characteristic.
            return super.isOptionalServiceSupported(gatt) || mFourthTxCharacteristic != null || mFourthRxCharacteristic != null
        }

        override fun onServicesInvalidated() {
            mFourthRxCharacteristic = null
            // This layer's references are cleared first, and the parents then clear their own.
            mFourthTxCharacteristic = null
            log("sdk初始化 ", "服务失效 mFourthRxCharacteristic")
            super.onServicesInvalidated()
        }
    }


    interface FourthUARTManagerCallback : ThirdUARTManagerCallback {

    }

}
