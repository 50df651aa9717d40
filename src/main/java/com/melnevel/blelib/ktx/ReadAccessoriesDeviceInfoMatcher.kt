/*
 * Tests whether a frame is the info-service get reply for all other device info, comparing main
 * service, main operation and second service; cookies is never read.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralInfo.PERIPHERAL_INFO_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取配件--所有其它配件信息
 * 类型匹配器
 */
object ReadAccessoriesDeviceInfoMatcher :
    (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): Boolean {
        // A null data argument makes data!! throw NullPointerException instead of returning false.
        val transmit = TransmitCompleteCommand(data!!)
        return transmit.mainService == PERIPHERAL_SERVICE_TYPE.PST_INFO.number.toByte() &&
                transmit.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                transmit.secondService == PERIPHERAL_INFO_SERVICE.PIS_ALL_INFO.number.toByte()
    }

}
