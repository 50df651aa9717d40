/*
 * Tells whether a transmit-complete frame acknowledges a device-info write under the OEM service,
 * by checking three header bytes of the wrapped first array; the second array is unused.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralOem.PERIPHERAL_OEM_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 写入配件 [Oem].[DeviceInfo]
 */
internal object WriteAccessoriesDeviceInfoMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(srcTransmitCompleteByteArray: ByteArray?, dstErrorCodeByteArray: ByteArray?): Boolean {
        // A null first argument throws NullPointerException through !!.
        val transmitCompleteCommand = TransmitCompleteCommand(srcTransmitCompleteByteArray!!);
        // The match is true only when all three bytes agree, and evaluation stops at the first one
        // that differs.
        return transmitCompleteCommand.mainService == PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte()
                && transmitCompleteCommand.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte()
                && transmitCompleteCommand.secondService == PERIPHERAL_OEM_SERVICE.POS_DEVICE_INFO.number.toByte()
    }
}
