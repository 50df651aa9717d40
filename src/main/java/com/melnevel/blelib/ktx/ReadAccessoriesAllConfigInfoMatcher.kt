/*
 * Tests whether a frame is the config-service get reply carrying all config, matching on main
 * service, main operation and second service; secondOperation and cookies are ignored.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralConfig.PERIPHERAL_CONFIG_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取配件--所有配置文件
 * 类型匹配器
 */
object ReadAccessoriesAllConfigInfoMatcher :
    (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): Boolean {
        // The frame is parsed again on each call, and a null data argument throws
        // NullPointerException.
        val transmit = TransmitCompleteCommand(data!!)
        return transmit.mainService == PERIPHERAL_SERVICE_TYPE.PST_CONFIG.number.toByte() &&
                transmit.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                transmit.secondService == PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG.number.toByte()
    }

}
