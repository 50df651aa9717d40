/*
 * Tests whether a frame is the factory-service get reply for BSP ACC data, comparing three header
 * fields with protobuf enum numbers and ignoring secondOperation and cookies.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralFactory.PERIPHERAL_FACTORY_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取配件--BSP ACC生产信息
 * 类型匹配器
 */
object ReadAccessoriesBspAccMatcher :
    (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): Boolean {
        val transmit = TransmitCompleteCommand(data!!)
        // This differs from the all-factory matcher only in the expected secondService, which is
        // FAS_BSP_ACC instead of FAS_ALL_FACTORY.
        return transmit.mainService == PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte() &&
                transmit.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                transmit.secondService == PERIPHERAL_FACTORY_SERVICE.FAS_BSP_ACC.number.toByte()
    }

}
