/*
 * Tells whether a transmit-complete frame acknowledges a heart-rate alert write. It requires the
 * heart-rate service, a SET operation and the HRM warn sub-service in the wrapped first array, and
 * it ignores the second array.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralHr.PERIPHERAL_HR_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 写入配件 [Hr].[Alert]
 */
internal object WriteAccessoriesHeartRateAlertMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(srcTransmitCompleteByteArray: ByteArray?, dstErrorCodeByteArray: ByteArray?): Boolean {
        // A null first argument throws NullPointerException through !!.
        val transmitCompleteCommand = TransmitCompleteCommand(srcTransmitCompleteByteArray!!);
        // The SET operation separates this acknowledgement from a GET reply on the same heart-rate
        // service, and toByte cuts each enum number to one byte.
        return transmitCompleteCommand.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte()
                && transmitCompleteCommand.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte()
                && transmitCompleteCommand.secondService == PERIPHERAL_HR_SERVICE.PHS_HRM_WARN.number.toByte()
    }
}
