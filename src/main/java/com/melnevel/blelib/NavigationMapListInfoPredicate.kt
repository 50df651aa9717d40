/*
 * Decides whether a completed transmission is the map list-count reply. The main service byte and
 * the main operation byte must both equal the MapNew enum numbers; data must not be null, since
 * the !! throws otherwise.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

import unnamed.MapNew

internal object NavigationMapListInfoPredicate : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, extra: ByteArray?): Boolean {
        val transmitCompleteCommand = TransmitCompleteCommand(data!!)
        return transmitCompleteCommand.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW.number.toByte() &&
                transmitCompleteCommand.mainOperation == MapNew.map_op_type.MAP_OP_LIST_NUM_GET.number.toByte()
    }
}
