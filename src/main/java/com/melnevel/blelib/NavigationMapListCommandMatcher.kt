/*
 * Matches a complete command whose main service byte is the new map service and whose main
 * operation byte is MapNew's MAP_OP_LIST_GET; the second argument is ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import unnamed.MapNew

internal object NavigationMapListCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(p1!!)
        return Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW.number.toByte() == command.mainService &&
                MapNew.map_op_type.MAP_OP_LIST_GET.number.toByte() == command.mainOperation
    }
}
