/*
 * Decides whether a raw command is a factory motor-test set: the bytes are parsed into a
 * TransmitCompleteCommand, then its main service, main operation and second service must all
 * match.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralFactory.PERIPHERAL_FACTORY_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object AccessoriesMotorTestFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(cmd:ByteArray?, _service:ByteArray?): Boolean {

        // A null cmd throws NullPointerException here; _service is never read.
        var pb = TransmitCompleteCommand(cmd!!)

        if(pb.mainService == PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte() &&
            pb.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
            pb.secondService == PERIPHERAL_FACTORY_SERVICE.FAS_MOTOR_TEST_BUTTON.number.toByte()) {

            return true
        }

        return false
    }
}
