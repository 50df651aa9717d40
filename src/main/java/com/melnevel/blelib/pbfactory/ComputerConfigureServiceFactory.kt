/*
 * Turns a configuration protobuf message into its payload bytes and the 20-byte command header,
 * filling in an empty message when none is given.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config

internal class ComputerConfigureServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG

    /**
     * 获取配置消息，computerConfig 为空时使用空配置
     */
    fun getMessage(computerConfig: Config.config_msg? = null): Pair<ByteArray, ByteArray> {
        // The fallback message uses the CONFIG service type with NONE for both the secondary
        // service and the operation.
        val config = computerConfig?: run {
            val configMessage_builder = Config.config_msg.newBuilder()
            configMessage_builder.serviceType = mainServiceType
            configMessage_builder.configSeviceType =
                Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_NONE
            configMessage_builder.configOperateType =
                Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_NONE

            configMessage_builder.build()
        }

        data = config.toByteArray()
        // Header bytes come from the message's own enum numbers, so a caller-supplied config
        // decides the header; the send-file tag and secondary command stay at 0xFF.
        secondServiceByte = config.configSeviceType.number.toByte()
        mainCommandByte = config.configOperateType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
