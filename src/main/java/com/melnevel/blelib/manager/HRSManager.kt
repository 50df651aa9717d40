/*
 * Parses Heart Rate Measurement packets and caches the measurement characteristic found during
 * service discovery. The GATT callback treats the heart-rate service as optional alongside the
 * UART layers below it and clears the reference on invalidation. Subclasses pass received packets
 * to onHeartDataReceived, which reads the flags byte, checks the packet length, and reads the
 * fields in order. It then delivers the results to hrCallBack.
 */
package com.melnevel.blelib.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log

import java.util.ArrayList
import java.util.Collections
import java.util.UUID

import no.nordicsemi.android.ble.data.Data

/**
 * Heart Rate service profile
 */
abstract class HRSManager<T : HRSManager.HRSManagerCallback>(context: Context) : UARTManager<T>(context) {
    companion object {
        /**
         * These are declared var, so code in this module can replace the UUIDs before discovery
         * reads them.
         */
        internal var HR_SERVICE_UUID = UUID.fromString("0000180D-0000-1000-8000-00805f9b34fb")
        internal var HEART_RATE_MEASUREMENT_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002A37-0000-1000-8000-00805f9b34fb")
    }

    interface HRSManagerCallback : UARTDataReceivedCallback {
        fun onHeartRateMeasurementReceived(device: BluetoothDevice, heartRate: Int, contactDetected: Boolean?, energyExpanded: Int?, rrIntervals: List<Int>?)
        fun onInvalidDataReceived(device: BluetoothDevice, data: Data)
    }

    /**
     * This interface has the same methods as HRSManagerCallback, but it is the type of hrCallBack,
     * which receives the parsed measurements and most length errors.
     */
    interface HRCallback {
        fun onHeartRateMeasurementReceived(device: BluetoothDevice, heartRate: Int, contactDetected: Boolean?, energyExpanded: Int?, rrIntervals: List<Int>?)
        fun onInvalidDataReceived(device: BluetoothDevice, data: Data)
    }

    /**
     * When this is null, parsed measurements are dropped.
     */
    var hrCallBack: HRCallback? = null

    protected var mHeartRateCharacteristic: BluetoothGattCharacteristic? = null

    /*
	 * 解析心率数据
	 */
    protected fun onHeartDataReceived(device: BluetoothDevice, data: Data) {
        Log.e("onHeartDataReceived", "data = $data")
        val dataLength = data.size()
        // Fewer than two bytes cannot hold the flags plus even an 8-bit rate.
        if (dataLength < 2) {
            mReceivedCallback?.onInvalidDataReceived(device, data)
            return
        }

        // Read flags
        val flags = data.getIntValue(Data.FORMAT_UINT8, 0)!!

        // Heart Rate format is in the first byte
        // Bit 0 selects an 8- or 16-bit rate. The low nibble of the chosen format (1 or 2) is the
        // rate's byte size.
        val heartRateFormat: Int = if (flags and 0x01 != 0) {
            Data.FORMAT_UINT16
        } else {
            Data.FORMAT_UINT8
        }
        val contactDetected: Boolean?
        val sensorContactStatus = flags shr 1 and 3
        contactDetected = if (sensorContactStatus == 2 || sensorContactStatus == 3) {
            sensorContactStatus == 3
        } else {
            null
        }
        val energyExpandedStatus = flags and 0x08 != 0
        val rrIntervalPresent = flags and 0x10 != 0

        // Size of the heart rate value in bytes is the low nibble of its format
        val heartRateSize = heartRateFormat and 0x0F

        // Calculate expected length of the packet
        val expectedLength = 1 + heartRateSize + (if (energyExpandedStatus) 2 else 0) + (if (rrIntervalPresent) 2 else 0)
        if (dataLength < expectedLength) {
            hrCallBack?.onInvalidDataReceived(device, data)
            return
        }

        var index = 1

        // Get heart rate value
        val heartRateValue = data.getIntValue(heartRateFormat, 1)!!
        index += heartRateSize


        // Get energy expanded.
        var energyExpanded: Int? = null
        if (energyExpandedStatus) {
            energyExpanded = data.getIntValue(Data.FORMAT_UINT16, index)
            index += 2
        }

        // Get number of R-R Interval values
        var rrIntervals: MutableList<Int>? = null
        if (rrIntervalPresent) {
            // Integer division drops a trailing odd byte. Continuing the 0x19 example with a
            // 9-byte packet, index is 5 here, so (9 - 5) / 2 = 2 intervals are read, at offsets 5
            // and 7.
            val rrIntervalCount = (dataLength - index) / 2
            rrIntervals = ArrayList<Int>(rrIntervalCount)
            if (rrIntervalCount > 0) {
                var i = 0
                while (i < rrIntervalCount) {
                    rrIntervals.add(data.getIntValue(Data.FORMAT_UINT16, index)!!)
                    index += 2
                    i++
                }
            }
            // Listeners get a read-only view. The list stays null only when bit 4 is clear,
            // because the length check guarantees at least one interval otherwise.
            rrIntervals = Collections.unmodifiableList(rrIntervals)
        }
        // Notify listeners
        hrCallBack?.onHeartRateMeasurementReceived(device, heartRateValue, contactDetected, energyExpanded, rrIntervals)
    }

    protected abstract inner class HRSManagerGattCallback : UARTManagerGattCallback() {

        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(HR_SERVICE_UUID)
            // The safe call means a missing service also resets the cached characteristic to null.
            mHeartRateCharacteristic = service?.getCharacteristic(HEART_RATE_MEASUREMENT_CHARACTERISTIC_UUID)
            log("sdk初始化 ", "获取特征 mHeartRateCharacteristic ${mHeartRateCharacteristic != null} ")
            // super runs first, so the lower layers always do their own discovery.
            return super.isOptionalServiceSupported(gatt) || mHeartRateCharacteristic != null
        }

        override fun onServicesInvalidated() {
            mHeartRateCharacteristic = null
            log("sdk初始化 ", "服务失效 mHeartRateCharacteristic")
            super.onServicesInvalidated()
        }

    }


}
