/*
 * Matches a complete command belonging to the language service whose second operation byte is the
 * GET_LIST sub-operation; the main operation and second service bytes are not checked.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.LanguagePack
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object LanguagePackListCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(value: ByteArray?, characteristic: ByteArray?): Boolean {
        // A null first argument throws NullPointerException here.
        val command = TransmitCompleteCommand(value!!)
        return Common.service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE.number.toByte() == command.mainService &&
                LanguagePack.LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_GET_LIST.number.toByte() == command.secondOperation
    }
}
