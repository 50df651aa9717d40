/*
 * Extracts the BSP ACC part of a factory frame and returns null when protobuf cannot parse the
 * bytes; cookies is unused.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_data_bsp_acc
import com.melnevel.blelib.bean.PeripheralFactory.peripheral_factory_format

/**
 * 读取配件--BSP ACC生产信息
 * 解析器
 */
object ReadAccessoriesBspAccParser :
    (ByteArray?, ByteArray?) -> peripheral_factory_data_bsp_acc? {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): peripheral_factory_data_bsp_acc? {
        try {

            // The full peripheral_factory_format is decoded first, then narrowed through message
            // to its bspAcc field.
            return peripheral_factory_format.parseFrom(data).message.bspAcc
        } catch (e: InvalidProtocolBufferException) {
        }
        return null
    }

}
