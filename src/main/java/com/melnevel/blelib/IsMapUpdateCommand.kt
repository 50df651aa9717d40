/*
 * Parses the first argument as a TransmitCompleteCommand and matches it only when its main service
 * is map and its main operation is assign update.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object IsMapUpdateCommand : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(content: ByteArray?, response: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(content!!)
        // Both conditions must hold, so other map operations are rejected.
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte() &&
                command.mainOperation ==
                Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE.number.toByte()
    }
}
