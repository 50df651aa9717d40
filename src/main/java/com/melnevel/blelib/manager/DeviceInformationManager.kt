/*
 * Adds the standard Bluetooth Device Information Service on top of the BatteryManager layer. The
 * callback interface reports the manufacturer name and the firmware, hardware and software
 * revisions as raw Data, leaving decoding to the receiver. The inner GATT callback finds the four
 * characteristics during discovery, keeps them in protected fields for subclasses, and nulls them
 * on invalidation, so reads are possible only between those two events.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context

import java.util.UUID

import no.nordicsemi.android.ble.data.Data

/**
 * T is bound to this callback interface, which extends BatteryManagerCallback, so one callback
 * object also satisfies the parent layer.
 */
abstract class DeviceInformationManager<T : DeviceInformationManager.DeviceInformationManagerCallback>
    (context: Context) : BatteryManager<T>(
    context
) {
    //DeviceInformationManagerCallback接口回调
    interface DeviceInformationManagerCallback : BatteryManagerCallback {
        /**
         * 获取设备厂商名字
         */
        fun onManufacturerNameDataReceived(
            device: BluetoothDevice?,
            data: Data?
        )

        /**
         * 获取设备固件版本
         */
        fun onFirmwareVersionDataReceived(
            device: BluetoothDevice?,
            data: Data?
        )

        /**
         * 获取设备硬件版本
         */
        fun onHardwareVersionDataReceived(
            device: BluetoothDevice?,
            data: Data?
        )

        /**
         * 获取设备软件版本
         */
        fun onSoftwareVersionDataReceived(
            device: BluetoothDevice?,
            data: Data?
        )
    }


    /**
     * Each field is null until discovery finds it and again after invalidation. A peripheral may
     * expose only some of the four, so each must be checked separately.
     */
    protected var mManufacturerNameCharacteristic: BluetoothGattCharacteristic? = null
    protected var mSoftwareVersionCharacteristic: BluetoothGattCharacteristic? = null
    protected var mHardwareVersionCharacteristic: BluetoothGattCharacteristic? = null
    protected var mFirmwareVersionCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * 实现 设备版本 Callback
     */
    protected abstract inner class DeviceInformationManagerGattCallback : BatteryManagerGattCallback() {
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(DEVICE_INFORMATION_SERVICE)
            if (service != null) {
                mManufacturerNameCharacteristic =
                    service.getCharacteristic(MANUFACTURER_NAME_CHARACTERISTIC)
                mSoftwareVersionCharacteristic = service.getCharacteristic(SOFTWARE_REVISION)
                mHardwareVersionCharacteristic = service.getCharacteristic(HARDWARE_REVISION)
                mFirmwareVersionCharacteristic = service.getCharacteristic(FIRMWARE_REVISION)
            }
            log(
                "sdk初始化 ",
                "获取特征 mManufacturerNameCharacteristic " + (mManufacturerNameCharacteristic != null)
                        + "  mManufacturerNameCharacteristic " + (mManufacturerNameCharacteristic != null)
                        + "  mSoftwareVersionCharacteristic " + (mSoftwareVersionCharacteristic != null)
                        + "  mHardwareVersionCharacteristic " + (mHardwareVersionCharacteristic != null)
                        + "  mFirmwareVersionCharacteristic " + (mFirmwareVersionCharacteristic != null)
            )
            // super runs first so || short-circuiting never skips the parent's call. For example,
            // a device offering only the firmware revision characteristic still returns true.
            return (super.isOptionalServiceSupported(gatt)
                    || mManufacturerNameCharacteristic != null
                    || mManufacturerNameCharacteristic != null
                    || mSoftwareVersionCharacteristic != null
                    || mHardwareVersionCharacteristic != null
                    || mFirmwareVersionCharacteristic != null)
        }

        /**
         * Clears all four references before delegating, so no layer keeps characteristics from an
         * outdated GATT session.
         */
        override fun onServicesInvalidated() {
            mManufacturerNameCharacteristic = null
            mSoftwareVersionCharacteristic = null
            mHardwareVersionCharacteristic = null
            mFirmwareVersionCharacteristic = null
            log("sdk初始化 ", "服务失效 mFirmwareVersionCharacteristic")
            super.onServicesInvalidated()
        }
    }

    /**
     * These are 16-bit Bluetooth SIG assigned numbers expanded with the Bluetooth base UUID:
     * 0x180A for the service and 0x2A29, 0x2A28, 0x2A27 and 0x2A26 for the manufacturer name and
     * the software, hardware and firmware revision strings.
     */
    companion object {
        /**
         * 设备信息服务及特征 uuid
         */
        internal val DEVICE_INFORMATION_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
        internal val MANUFACTURER_NAME_CHARACTERISTIC = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb")
        internal val SOFTWARE_REVISION =
            UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb")
        internal val HARDWARE_REVISION =
            UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb")
        internal val FIRMWARE_REVISION =
            UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb")
    }
}
