/*
 * Tests whether the first array, read as a TransmitCompleteCommand, has the firmware main service
 * and the MCU-update operation; the second array is never read.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object RebootMcuUpdateMatcher : (ByteArray?, ByteArray?) -> Boolean {

    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        // A null first array throws NullPointerException here instead of yielding false.
        val command = TransmitCompleteCommand(p1!!)
        return (command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FIRMWARE.number.toByte()
                && command.mainOperation == Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE.number.toByte())
    }
}
