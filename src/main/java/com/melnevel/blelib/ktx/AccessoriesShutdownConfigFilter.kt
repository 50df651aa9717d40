/*
 * Decides whether a raw command is a config shutdown set by matching the main service, main
 * operation and second service of the parsed TransmitCompleteCommand.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralConfig.PERIPHERAL_CONFIG_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object AccessoriesShutdownConfigFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(cmd:ByteArray?, _service:ByteArray?): Boolean {

        var pb = TransmitCompleteCommand(cmd!!)

        // Each enum number is narrowed with toByte(), so only its low eight bits are compared; for
        // example, 300 would compare as 44.
        if(pb.mainService == PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte() &&
            pb.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
            pb.secondService == PERIPHERAL_CONFIG_SERVICE.PCS_SHUTDOWN.number.toByte()) {

            return true
        }

        return false
    }
}
