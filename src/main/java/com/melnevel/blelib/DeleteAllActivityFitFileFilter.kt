/*
 * Identifies requests for the cycling data all-delete operation by decoding the first array and
 * comparing two command bytes.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object DeleteAllActivityFitFileFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(first: ByteArray?, second: ByteArray?): Boolean {
        // Only the main service and main operation are compared, and the second array is ignored.
        val command = TransmitCompleteCommand(first!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA.number.toByte()
                && command.mainOperation == CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL.number.toByte()
    }
}
