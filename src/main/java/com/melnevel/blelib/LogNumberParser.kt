/*
 * Decodes raw bytes into a Log.log_msg, falling back to a marker message on failure; the second
 * argument is not read.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Log

/**
 * 日志数目解析器
 */
internal object LogNumberParser : (ByteArray?, ByteArray?) -> Log.log_msg? {
    override fun invoke(value: ByteArray?, characteristic: ByteArray?): Log.log_msg? {
        return try {
            Log.log_msg.parseFrom(value)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any Exception, not only protobuf errors, lands here; the fallback is tagged with the
            // log service, NONE operate type and INVALID sub-operation.
            Log.log_msg.newBuilder()
                    .setService(Common.service_type_index.enum_SERVICE_TYPE_INDEX_LOG)
                    .setOperate(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE)
                    .setSubOperate(Log.LOG_SUB_OPERATE_TYPE.enum_LOG_INVALID)
                    .build()
        }
    }
}
