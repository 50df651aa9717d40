/*
 * Decodes a sport-mode payload into a peripheral_hr_format message, or returns null when decoding
 * fails.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_format

/**
 * 读取配件 [Hr].[SportData]
 */
internal object ReadAccessoriesSportModeParser : (ByteArray?, ByteArray?) -> peripheral_hr_format? {
    /**
     * Only src is read and dst is ignored; malformed bytes give null instead of an exception.
     */
    override fun invoke(src: ByteArray?, dst: ByteArray?): peripheral_hr_format? {
        try {
            return peripheral_hr_format.parseFrom(src)
        } catch (e: InvalidProtocolBufferException) {
        }
        return null
    }
}
