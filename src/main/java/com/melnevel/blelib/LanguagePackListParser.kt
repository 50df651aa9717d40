/*
 * Decodes raw bytes into a LanguagePack.language_pack_msg, substituting a marker message when the
 * bytes are malformed so that this case still yields a message; the second argument is not read.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.LanguagePack

/**
 * 语言包列表解析器
 */
internal object LanguagePackListParser : (ByteArray?, ByteArray?) -> LanguagePack.language_pack_msg? {
    override fun invoke(value: ByteArray?, characteristic: ByteArray?): LanguagePack.language_pack_msg? {
        return try {
            LanguagePack.language_pack_msg.parseFrom(value)
        } catch (e: InvalidProtocolBufferException) {
            val type = Common.service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE
            val operation = Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE
            val subOperation = LanguagePack.LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_INVALID
            // The single info entry with the INVALID language type, together with the INVALID
            // sub-operation and NONE operate type, lets a caller recognise the fallback whether it
            // inspects the message header or the pack list.
            val langMessage = LanguagePack.language_pack_info_msg.newBuilder()
                    .setLanguageType(Config.LANGUAGE_TYPE.enum_LANGUAGE_TYPE_INVALID)
                    .build()
            LanguagePack.language_pack_msg.newBuilder()
                    .setServiceType(type)
                    .setOperateType(operation)
                    .setLanguageSubOperate(subOperation)
                    .addLanguagePackInfoMessage(langMessage)
                    .build()
        }
    }
}
