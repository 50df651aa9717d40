/*
 * Tells whether a transmit-complete frame acknowledges the config-service SET that switches the
 * data broadcast, which the KDoc calls turning the radar on or off. The second array is ignored.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralConfig.PERIPHERAL_CONFIG_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * config 服务下的开关雷达
 */
internal object TurnOnOrOffTheRadarMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(srcTransmitCompleteByteArray: ByteArray?, dstErrorCodeByteArray: ByteArray?): Boolean {
        // A null first argument throws NullPointerException through !!.
        val transmitCompleteCommand = TransmitCompleteCommand(srcTransmitCompleteByteArray!!);
        // It differs from SetRadarLightModeMatcher only in the sub-service byte, so that byte
        // alone tells the two acknowledgements apart.
        return transmitCompleteCommand.mainService == PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte()
                && transmitCompleteCommand.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte()
                && transmitCompleteCommand.secondService == PERIPHERAL_CONFIG_SERVICE.PCS_DATA_BROADCAST.number.toByte()
    }
}
