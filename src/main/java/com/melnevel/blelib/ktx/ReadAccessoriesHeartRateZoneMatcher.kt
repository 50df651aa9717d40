/*
 * Tells whether a transmit-complete frame answers a heart-rate zone read. It wraps the first array
 * in TransmitCompleteCommand and compares three header bytes, and it ignores the second array.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralHr.PERIPHERAL_HR_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取配件 [Hr].[Zone]
 */
internal object ReadAccessoriesHeartRateZoneMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(srcTransmitCompleteByteArray: ByteArray?, dstErrorCodeByteArray: ByteArray?): Boolean {
        // A null first argument throws NullPointerException here through !!.
        val transmitCompleteCommand = TransmitCompleteCommand(srcTransmitCompleteByteArray!!);
        // The checks stop at the first mismatch. A GET operation separates this from
        // WriteAccessoriesHeartRateZoneMatcher, which tests the same service pair with SET.
        return transmitCompleteCommand.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte()
                && transmitCompleteCommand.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte()
                && transmitCompleteCommand.secondService == PERIPHERAL_HR_SERVICE.PHS_HRM_ZONE.number.toByte()
    }
}
