/*
 * Decides whether a raw command sets PHS_SPORT_MODE under the PST_HR service, by parsing it into a
 * TransmitCompleteCommand and checking its main service, main operation and second service.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralHr.PERIPHERAL_HR_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object AccessoriesSportModeFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(cmd:ByteArray?, _service:ByteArray?): Boolean {

        // The command is parsed again on every call, and a null cmd throws NullPointerException
        // instead of returning false.
        var pb = TransmitCompleteCommand(cmd!!)

        if(pb.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte() &&
            pb.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
            pb.secondService == PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number.toByte()) {

            return true
        }

        return false
    }
}
