/*
 * Decides whether a sent frame is a request to add bike information by parsing the first array as
 * a TransmitCompleteCommand and comparing its service and operation bytes.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object AddBikeInformationFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(first: ByteArray?, second: ByteArray?): Boolean {
        // The second array is ignored, and a null first array throws at the !! assertion.
        val command = TransmitCompleteCommand(first!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                && command.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE.number.toByte()
                && command.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_ADD.number.toByte()
    }
}
