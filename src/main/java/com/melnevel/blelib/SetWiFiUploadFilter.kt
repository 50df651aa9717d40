/*
 * Recognizes the cycling-data auto-upload command by parsing the request as a
 * TransmitCompleteCommand and comparing both its main service and main operation bytes against the
 * protocol enum numbers, narrowed to bytes.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object SetWiFiUploadFilter : Function2<ByteArray?, ByteArray?, Boolean> {
    override operator fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        return TransmitCompleteCommand(request!!).run {
            mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA.number.toByte() &&
                    mainOperation == CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD.number.toByte()
        }
    }
}
