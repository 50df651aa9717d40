/*
 * Parses the first byte array as a config message and returns its list of data-processing entries;
 * invalid protobuf bytes give null rather than an empty list.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Config

/**
 * 读取数据处理的解析器
 */
 internal object ReadDataProcessingSettingsParser : (ByteArray?, ByteArray?) -> List<Config.data_msg>? {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): List<Config.data_msg>? {
        return try {
            Config.config_msg.parseFrom(p1).dataMessageList
        }catch (e: InvalidProtocolBufferException) {
            null
        }
    }
}
