/*
 * Matches a complete command from the map service whose main operation byte is PROGRESS_UPLOAD,
 * comparing enum numbers narrowed to bytes; the second argument is ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object MapUpdateProgressCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(value: ByteArray?, characteristic: ByteArray?): Boolean {
        // A null first argument throws NullPointerException.
        val command = TransmitCompleteCommand(value!!)
        return Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte() == command.mainService &&
                Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_PROGRESS_UPLOAD.number.toByte() == command.mainOperation
    }
}
