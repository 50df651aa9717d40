/*
 * Pulls the current page status out of a decoded config_msg. Invalid bytes yield an empty default
 * status instead of null or an exception.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object PageInformationParser : (ByteArray?, ByteArray?) -> Config.cur_page_status_msg {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Config.cur_page_status_msg {
        return try {
            val cpm = Config.config_msg.parseFrom(data)
            cpm.pageStatusMessage
        } catch (e: InvalidProtocolBufferException) {
            Config.cur_page_status_msg.newBuilder().build()
        }
    }
}
