/*
 * Makes the Generic Access service's device-name characteristic the required-service check for the
 * manager chain and caches that characteristic for subclasses. Invalidation clears the cached
 * characteristic and hands the event on to DeviceInformationManager. Device names are reported
 * through onDeviceNameDataReceived, which this file only declares.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context

import java.util.UUID

abstract class GenericAccessManager<T : GenericAccessManager.GenericAccessManagerCallback>(context: Context) : DeviceInformationManager<T>(context) {

    companion object {
        internal val GENERIC_ACCESS_SERVICE = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb")
        internal val DEVICE_NAME = UUID.fromString("00002A00-0000-1000-8000-00805f9b34fb")
    }

    protected var mDeviceNameCharacteristic: BluetoothGattCharacteristic? = null

    protected abstract inner class GenericAccessManagerGattCallback : DeviceInformationManagerGattCallback() {

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val genericAccessService = gatt.getService(GENERIC_ACCESS_SERVICE)
            if (genericAccessService != null) {
                mDeviceNameCharacteristic = genericAccessService.getCharacteristic(DEVICE_NAME)
            }
            // Only the device-name characteristic decides the result, because the parent's
            // isRequiredServiceSupported is not called here.
            return mDeviceNameCharacteristic != null
        }

        override fun onServicesInvalidated() {
            mDeviceNameCharacteristic = null
            log("sdk初始化 ", "服务失效 mDeviceNameCharacteristic")
            super.onServicesInvalidated()
        }
    }

    interface GenericAccessManagerCallback : DeviceInformationManagerCallback {
        /**
         * name is nullable, so implementers must handle the case where no name value is present.
         */
        fun onDeviceNameDataReceived(device: BluetoothDevice, name: String?)
    }


}
