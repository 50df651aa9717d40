/*
 * Decodes a config_msg into its page list and its current page status and returns both as a pair.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

internal object PageParser : (ByteArray?, ByteArray?) -> Pair<List<Config.page_msg>, Config.cur_page_status_msg> {
    override fun invoke(
        data: ByteArray?,
        extra: ByteArray?
    ): Pair<List<Config.page_msg>, Config.cur_page_status_msg> {
        // On invalid bytes the list is not empty but holds one default page_msg, so callers see
        // size 1 rather than 0.
        val pages = try {
            val configMsg = Config.config_msg.parseFrom(data)
            configMsg.pageMessageList
        } catch (exception: InvalidProtocolBufferException) {
            val pageMsgBuilder = Config.page_msg.newBuilder().build()
            listOf(pageMsgBuilder)
        }
        // The status is decoded on its own and falls back to its own default, so bad bytes give
        // Pair(listOf(default page), default status).
        val statusMessage = try {
            val configMsg = Config.config_msg.parseFrom(data)
            configMsg.pageStatusMessage
        } catch (exception: InvalidProtocolBufferException) {
            val pageMsgBuilder = Config.cur_page_status_msg.newBuilder().build()
            pageMsgBuilder
        }
        return Pair(pages, statusMessage)
    }
}
