/*
 * Tells whether a transmit-complete frame answers a sport-mode read under the heart-rate service.
 * It checks the main service, the operation (GET) and the sub-service bytes of the wrapped first
 * array, and it ignores the second array.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralHr.PERIPHERAL_HR_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取配件 [Hr].[SportMode]
 */
internal object ReadAccessoriesSportModeMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(srcTransmitCompleteByteArray: ByteArray?, dstErrorCodeByteArray: ByteArray?): Boolean {
        // A null first argument throws NullPointerException through !!.
        val transmitCompleteCommand = TransmitCompleteCommand(srcTransmitCompleteByteArray!!)
        // toByte keeps only the low 8 bits of each enum number so that it can be compared with the
        // frame's byte fields.
        return transmitCompleteCommand.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte()
                && transmitCompleteCommand.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte()
                && transmitCompleteCommand.secondService == PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number.toByte()
    }
}
