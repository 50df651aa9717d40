/*
 * Decodes storedData as a config_msg and returns its user_data_msg field. A malformed packet
 * yields an empty default user_data_msg after its stack trace is printed.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config.config_msg
import com.melnevel.blelib.bean.Config.user_data_msg

internal object UserInformationParser: (ByteArray?, ByteArray?)-> user_data_msg {
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): user_data_msg {
        return try {
            config_msg.parseFrom(storedData).userDataMessage
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            user_data_msg.newBuilder().build()
        }
    }
}
