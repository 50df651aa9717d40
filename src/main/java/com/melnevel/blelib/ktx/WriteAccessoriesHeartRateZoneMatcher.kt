/*
 * Tells whether a transmit-complete frame acknowledges a heart-rate zone write, by checking the
 * service, operation and sub-service bytes of the wrapped first array; the second array is unused.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralHr.PERIPHERAL_HR_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 写入配件 [Hr].[Zone]
 */
internal object WriteAccessoriesHeartRateZoneMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(srcTransmitCompleteByteArray: ByteArray?, dstErrorCodeByteArray: ByteArray?): Boolean {
        // A null first argument throws NullPointerException through !!.
        val transmitCompleteCommand = TransmitCompleteCommand(srcTransmitCompleteByteArray!!);
        // It is the same check as ReadAccessoriesHeartRateZoneMatcher except that the operation is
        // SET, so a zone read reply never matches here.
        return transmitCompleteCommand.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte()
                && transmitCompleteCommand.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte()
                && transmitCompleteCommand.secondService == PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE.number.toByte()
    }
}
