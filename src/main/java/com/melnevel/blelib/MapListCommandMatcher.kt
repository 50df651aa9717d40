/*
 * Matches a complete command whose main service byte is the map service and whose main operation
 * byte is LIST_SEND; the second argument is ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object MapListCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        // A null first argument throws NullPointerException.
        val command = TransmitCompleteCommand(p1!!)
        return Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte() == command.mainService &&
                Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_LIST_SEND.number.toByte() == command.mainOperation
    }
}
