/*
 * Tells whether a transmit-complete frame acknowledges a write of Bluetooth info under the OEM
 * service. It wraps the first array and compares the service, operation and sub-service bytes; the
 * second array is ignored.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralOem.PERIPHERAL_OEM_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 写入配件 [Oem].[BleInfo]
 */
internal object WriteAccessoriesBluetoothInfoMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(srcTransmitCompleteByteArray: ByteArray?, dstErrorCodeByteArray: ByteArray?): Boolean {
        // A null first argument throws NullPointerException through !!.
        val transmitCompleteCommand = TransmitCompleteCommand(srcTransmitCompleteByteArray!!);
        // It shares the OEM service and the SET operation with the device-info and
        // manufacturer-info matchers, so only the sub-service byte separates them.
        return transmitCompleteCommand.mainService == PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte()
                && transmitCompleteCommand.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte()
                && transmitCompleteCommand.secondService == PERIPHERAL_OEM_SERVICE.POS_BLE_INFO.number.toByte()
    }
}
