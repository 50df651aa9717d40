/*
 * Matches map frames carrying the assigned-delete operation; the first array is parsed as a
 * TransmitCompleteCommand, and the second is ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object DeleteMapFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(first: ByteArray?, second: ByteArray?): Boolean {
        // A null first array makes the !! assertion throw before any byte is compared.
        val command = TransmitCompleteCommand(first!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte() &&
                command.mainOperation == Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ASSIGN_DEL.number.toByte()
    }
}
