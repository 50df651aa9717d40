/*
 * Matches the single-channel ephemeris write by requiring the file-operation main service and the
 * generic add operation in the parsed request; unlike WriteEphemerisDataFilter it does not track
 * packets or status.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object WriteEphemerisDataSingleChannelFilter : Function2<ByteArray?, ByteArray?, Boolean> {
    override fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        return TransmitCompleteCommand(request!!).run {
            mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number.toByte() &&
                    mainOperation == Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte()
        }
    }
}
