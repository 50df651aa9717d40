/*
 * Reads the serial number from the first serial-number entry of a decoded factory_msg. When the
 * protobuf bytes are invalid, the placeholder text is returned instead.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Factory

internal object SerialNumberParser : (ByteArray?, ByteArray?) -> String {
    override fun invoke(data: ByteArray?, extra: ByteArray?): String {
        var serialNumber = "NO SN FOUND"
        try {
            val message = Factory.factory_msg.parseFrom(data)
            serialNumber = message.factorySnMsgOrBuilderList.first().sn
        } catch (e: InvalidProtocolBufferException) {
            // unparsable data keeps the default text
        }
        return serialNumber
    }
}
