/*
 * Returns the bike entries of a decoded config payload.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object BikeInformationParser : (ByteArray?, ByteArray?) -> List<Config.bike_msg> {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): List<Config.bike_msg> {
        return try {
            Config.config_msg.parseFrom(bytes).bikeMessageList
        } catch (e: InvalidProtocolBufferException) {
            // Failure is swallowed without logging and yields a one-element list holding a default
            // bike message.
            listOf(Config.bike_msg.newBuilder().build())
        }
    }
}
