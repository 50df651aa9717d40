/*
 * Serializes a caller-built language_pack_msg unchanged into data and takes mainCommandByte from
 * its operateType. mainServiceType is never written into the message, so its service field stays
 * as the caller set it.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.LanguagePack

class LanguagePackServiceFactory: BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE

    fun getMessage(msg: LanguagePack.language_pack_msg): Pair<ByteArray, ByteArray> {
        data = msg.toByteArray()
        mainCommandByte = msg.operateType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }

}
