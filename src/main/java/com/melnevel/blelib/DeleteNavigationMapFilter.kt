/*
 * Matches delete frames for the newer map service by comparing the decoded first array's main
 * service and operation bytes.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import unnamed.MapNew

internal object DeleteNavigationMapFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(first: ByteArray?, second: ByteArray?): Boolean {
        // The operation value comes from MapNew.map_op_type, not the Map enum used by the other
        // map filters.
        val command = TransmitCompleteCommand(first!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW.number.toByte()
                && command.mainOperation == MapNew.map_op_type.MAP_OP_DELETE.number.toByte()
    }
}
