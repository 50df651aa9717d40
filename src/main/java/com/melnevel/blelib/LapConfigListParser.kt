/*
 * Extracts the lap event list from a raw Config.config_msg protobuf; the second argument is not
 * read.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

/**
 * 圈事件设置解析器
 */
internal object LapConfigListParser : (ByteArray?, ByteArray?) -> List<Config.lap_msg>? {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): List<Config.lap_msg>? {
        return try {
            val message = Config.config_msg.parseFrom(p1)
            message.lapMessageList
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            // On a decode failure this path returns a one-element list whose entry has
            // LAP_TYPE_INVALID, so callers detect failure by the first entry's lap type.
            listOf<Config.lap_msg>(
                    Config.lap_msg.newBuilder()
                            .setLapType(Config.LAP_TYPE.LAP_TYPE_INVALID)
                            .build()
            )
        }
    }
}
