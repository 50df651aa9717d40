package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Config.CONFIG_OPERATE_TYPE
import com.melnevel.blelib.bean.Config.CONFIG_SERVICE_TYPE
import com.melnevel.blelib.bean.Config.config_msg

internal object SoundSettingParser: (ByteArray?, ByteArray?) -> config_msg {
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): config_msg {
        return try {
            // Only InvalidProtocolBufferException is caught here; any other exception thrown by
            // parseFrom reaches the caller.
            config_msg.parseFrom(storedData)
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            // The fallback message sets its service fields but carries no payload. Operation NONE
            // lets callers tell it apart from a real GET reply.
            config_msg.newBuilder()
                .setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
                .setConfigSeviceType(CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_SOUND)
                .setConfigOperateType(CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_NONE)
                .build()
        }
    }
}
