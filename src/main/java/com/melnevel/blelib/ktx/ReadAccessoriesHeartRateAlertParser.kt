/*
 * Decodes a heart-rate peripheral payload into a peripheral_hr_format message, returning null when
 * the bytes cannot be decoded.
 */
package com.melnevel.blelib.ktx

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralHr.peripheral_hr_format

/**
 * 读取配件 [Hr].[Alert]
 */
internal object ReadAccessoriesHeartRateAlertParser : (ByteArray?, ByteArray?) -> peripheral_hr_format? {
    /**
     * Only the first argument is decoded and the second is ignored; malformed bytes throw
     * InvalidProtocolBufferException, which is caught so the caller gets null.
     */
    override fun invoke(dst: ByteArray?, src: ByteArray?): peripheral_hr_format? {
        try {
            return peripheral_hr_format.parseFrom(dst)
        } catch (e: InvalidProtocolBufferException) {
        }
        return null
    }
}
