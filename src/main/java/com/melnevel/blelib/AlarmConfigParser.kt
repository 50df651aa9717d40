/*
 * Returns the alarm entries of a decoded config protobuf payload.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object AlarmConfigParser : (ByteArray?, ByteArray?) -> List<Config.alarm_msg> {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): List<Config.alarm_msg> {
        return try {
            Config.config_msg.parseFrom(bytes).alarmMessageList
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            // Failure yields one default alarm, not an empty list, so an empty list still means a
            // valid message without alarms.
            listOf(Config.alarm_msg.newBuilder().build())
        }
    }
}
