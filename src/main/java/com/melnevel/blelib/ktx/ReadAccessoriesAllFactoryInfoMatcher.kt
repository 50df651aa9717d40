/*
 * Tests whether a frame is the factory-service get reply for all factory info, comparing three
 * header fields against protobuf enum numbers; secondOperation and cookies are not checked.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralFactory.PERIPHERAL_FACTORY_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取配件--所有生产信息
 * 类型匹配器
 */
object ReadAccessoriesAllFactoryInfoMatcher :
    (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): Boolean {
        val transmit = TransmitCompleteCommand(data!!)
        // This shares its main service and operation with the BSP ACC matcher, so only the
        // secondService value separates the two.
        return transmit.mainService == PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte() &&
                transmit.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                transmit.secondService == PERIPHERAL_FACTORY_SERVICE.FAS_ALL_FACTORY.number.toByte()
    }

}
