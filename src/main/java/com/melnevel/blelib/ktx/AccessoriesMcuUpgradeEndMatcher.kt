/*
 * Tests whether a frame is the firmware-service set command that ends an MCU update; the object is
 * the (data, cookies) -> Boolean predicate and ignores cookies.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralFirmware.PERIPHERAL_FIRMWARE_OPERATE
import com.melnevel.blelib.bean.PeripheralFirmware.PERIPHERAL_FIRMWARE_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 配件--MCU升级结束
 * 类型匹配器
 */
object AccessoriesMcuUpgradeEndMatcher :
    (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): Boolean {
        val transmit = TransmitCompleteCommand(data!!)
        // All four header bytes are compared, and the MCU start matcher differs only in the
        // secondOperation value, so this last check is what tells the two frames apart.
        return transmit.mainService == PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE.number.toByte() &&
                transmit.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte() &&
                transmit.secondService == PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE.number.toByte() &&
                transmit.secondOperation == PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_END.number.toByte()
    }

}
