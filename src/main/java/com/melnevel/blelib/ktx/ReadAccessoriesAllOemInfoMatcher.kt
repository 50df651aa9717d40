/*
 * Tests whether a frame is the OEM-service get reply carrying all OEM info, checking main service,
 * main operation and second service from TransmitCompleteCommand; cookies is ignored.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralOem.PERIPHERAL_OEM_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取配件--所有OEM相关信息
 * 类型匹配器
 */
object ReadAccessoriesAllOemInfoMatcher :
    (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): Boolean {
        // A null data argument throws NullPointerException here rather than returning false.
        val transmit = TransmitCompleteCommand(data!!)
        return transmit.mainService == PERIPHERAL_SERVICE_TYPE.PST_OEM.number.toByte() &&
                transmit.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                transmit.secondService == PERIPHERAL_OEM_SERVICE.POS_ALL_OEM.number.toByte()
    }

}
