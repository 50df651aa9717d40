/*
 * Decides whether a raw command is a factory set whose second service is FAS_SN, by parsing it
 * into a TransmitCompleteCommand and comparing three header fields.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralFactory.PERIPHERAL_FACTORY_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * This is a function object of type (ByteArray?, ByteArray?) -> Boolean, and its second argument
 * is ignored.
 */
internal object AccessoriesSnFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(cmd:ByteArray?, _service:ByteArray?): Boolean {

        var pb = TransmitCompleteCommand(cmd!!)

        if(pb.mainService == PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte() &&
            pb.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
            pb.secondService == PERIPHERAL_FACTORY_SERVICE.FAS_SN.number.toByte()) {

            return true
        }

        return false
    }
}
