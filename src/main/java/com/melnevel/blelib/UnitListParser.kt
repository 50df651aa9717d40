/*
 * Pulls the repeated unit_msg entries out of a config_msg decoded from storedData. A valid message
 * with no units gives an empty list.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config.config_msg
import com.melnevel.blelib.bean.Config.unit_msg

internal object UnitListParser: (ByteArray?, ByteArray?) -> List<unit_msg> {
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): List<unit_msg> {
        return try {
            config_msg.parseFrom(storedData).unitMessageList
        } catch (e: InvalidProtocolBufferException) {
            listOf(unit_msg.newBuilder().build())
        }
    }
}
