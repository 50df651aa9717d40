/*
 * Tests whether a received frame is the firmware-service set command for entering DFU; the object
 * itself is the (data, cookies) -> Boolean function, and cookies is ignored.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralFirmware.PERIPHERAL_FIRMWARE_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 配件--进入划烧
 * 类型匹配器
 */
object AccessoriesEnterDfuMatcher :
    (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): Boolean {
        // A null frame throws NullPointerException here rather than returning false.
        val transmit = TransmitCompleteCommand(data!!)
        return transmit.mainService == PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte() &&
                transmit.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                transmit.secondService == PERIPHERAL_FIRMWARE_SERVICE.PFS_ENTER_DFU.number.toByte()
    }

}
