/*
 * Provides the base for a BLE manager that talks over a UART-style GATT service with one RX and
 * one TX characteristic. When services are discovered, its GATT callback looks up both
 * characteristics. When services are invalidated, it clears them, and subclasses act on them
 * through the two abstract hooks. Results reach the app through a single callback object of type
 * T, which setReceivedCallback stores and subclasses can read.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.utils.ErrorCode
import java.util.UUID
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.BleManagerCallbacks
import no.nordicsemi.android.ble.data.Data

/**
 * T is bounded by UARTDataReceivedCallback, so any stored callback exposes at least the methods
 * declared in that interface.
 */
abstract class UARTManager<T : UARTManager.UARTDataReceivedCallback>(context: Context) :
    LoggableBleManager<BleManagerCallbacks>(context) {

    /**
     * UART service UUID
     */
    companion object {
        /**
         * Passed to gatt.getService during discovery; the RX and TX UUIDs below are then looked up
         * only inside that service.
         */
        internal val UART_SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")

        internal val RX_CHAR_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        internal val TX_CHAR_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
    }

    /**
     * Null until a callback is assigned; the property is public, so callers can also set or clear
     * it directly, and null means no listener.
     */
    var mReceivedCallback: T? = null
    /**
     * Both characteristics are set by isOptionalServiceSupported and reset to null by
     * onServicesInvalidated, so null means not found or no longer valid.
     */
    protected var mRxCharacteristic: BluetoothGattCharacteristic? = null
    protected var mTxCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Collects every event the manager can report to the app; each method takes a nullable device.
     */
    @Suppress("SpellCheckingInspection")
    interface UARTDataReceivedCallback {
        fun onUARTDataSent(device: BluetoothDevice?, data: Data?)

        fun onUARTDataReceived(device: BluetoothDevice?, data: Data?)

        fun onParsingPBException(device: BluetoothDevice?, errMsg: String)

        fun onReadDeviceInformation(
            device: BluetoothDevice?,
            deviceSettings: DeviceSettings?
        )

        fun onWriteDeviceInformation(device: BluetoothDevice?, isSuccess: Boolean)

        fun onReadActivityReceived(
            device: BluetoothDevice?,
            historyActivityList: List<HistoryActivity?>?
        )

        fun onReadActivityFitFileProgress(
            device: BluetoothDevice?,
            fileId: Long,
            bytesTransformed: Int
        )

        fun onReadActivityFitFileComplete(
            device: BluetoothDevice?,
            fileId: Long,
            byteArray: ByteArray?,
            isCompleted: Boolean
        )

        fun onReadActivityFitFileError(
            device: BluetoothDevice?,
            fileId: Long,
            cyclingDataError: ErrorCode.CyclingDataError?
        )

        fun onFirstGenerationDeviceError(
            device: BluetoothDevice?,
            writeCommand: WriteCommand?,
            errorByte: Int
        )

        fun onDeleteActivityFitFile(device: BluetoothDevice?, isSuccess: Boolean)

        fun onActivityReadErrorStatistics(
            device: BluetoothDevice?,
            activityID: Long,
            activityReadErrorStatistics: ErrorCode.ActivityReadErrorStatistics?
        )

        fun onReadRssi(device: BluetoothDevice?, rssi: Int)
        fun onWriteDeviceNameReceived(device: BluetoothDevice?, deviceName: String)
        fun onManufacturerIDReceived(device: BluetoothDevice?, manufacturerID: String)
        fun onWriteManufacturerIDReceived(device: BluetoothDevice?, isSuccess: Boolean)
        fun onWriteManufacturerNameReceived(device: BluetoothDevice?, isSuccess: Boolean)
    }

    fun setReceivedCallback(callback: T?) {
        mReceivedCallback = callback
    }

    /**
     * Subclasses decide what enabling the data channel on tx involves; tx may be null if discovery
     * did not find it.
     */
    protected abstract fun onDataChannelEnable(
        device: BluetoothDevice?,
        tx: BluetoothGattCharacteristic?
    )

    /**
     * Receives incoming TX data; data and tx are both nullable, so implementations must handle
     * null.
     */
    protected abstract fun onDataTxReceived(
        device: BluetoothDevice?,
        data: Data?,
        tx: BluetoothGattCharacteristic?
    )

    /**
     * Abstract so each subclass supplies its own GATT callback while sharing this characteristic
     * lookup and cleanup.
     */
    protected abstract inner class UARTManagerGattCallback : BleManager.BleManagerGattCallback() {
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            // When the service is missing, the characteristic fields are not touched here and keep
            // their current values, which onServicesInvalidated resets to null.
            val service = gatt.getService(UART_SERVICE_UUID)
            if (service != null) {
                mTxCharacteristic = service.getCharacteristic(TX_CHAR_UUID)
                mRxCharacteristic = service.getCharacteristic(RX_CHAR_UUID)
            }
            log("sdk初始化 ", "获取特征 mRxCharacteristic " + (mRxCharacteristic != null) + "   mTxCharacteristic " + (mTxCharacteristic != null))
            // Reports support when at least one characteristic exists; for example, a device
            // exposing only TX still counts as supporting the service.
            return mRxCharacteristic != null || mTxCharacteristic != null
        }

        override fun onServicesInvalidated() {
            // Clearing both fields keeps later code from using characteristics of a lost
            // connection, and the next discovery starts from null.
            mRxCharacteristic = null
            mTxCharacteristic = null
            log("sdk初始化 ", "服务失效 mTxCharacteristic")
        }
    }
}
