/*
 * Tells whether a transmit-complete frame acknowledges a reset of all configuration. It wraps the
 * first array and requires the config service, a SET operation and the all-config-reset
 * sub-service; the second array is unused.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralConfig.PERIPHERAL_CONFIG_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 写入配件 [Config].[AllConfigReset]
 */
internal object WriteAccessoriesAllConfigResetMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(srcTransmitCompleteByteArray: ByteArray?, dstErrorCodeByteArray: ByteArray?): Boolean {
        // A null first argument throws NullPointerException through !!.
        val transmitCompleteCommand = TransmitCompleteCommand(srcTransmitCompleteByteArray!!);
        // The three byte comparisons stop at the first mismatch, and each enum number is cut to
        // its low 8 bits by toByte.
        return transmitCompleteCommand.mainService == PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte()
                && transmitCompleteCommand.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte()
                && transmitCompleteCommand.secondService == PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG_RESET.number.toByte()
    }
}
