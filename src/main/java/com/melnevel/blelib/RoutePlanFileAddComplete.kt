/*
 * Reply matcher that decodes the bytes as a TransmitCompleteCommand and accepts them when the main
 * service is FILE_OPERATION and the main operation is ADD.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE
import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object RoutePlanFileAddComplete : (ByteArray, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray, storedData: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(data)
        // This is the same test as NavigationMapFileAddComplete, so the two cannot tell their
        // replies apart.
        return command.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION_VALUE.toByte()
                && command.mainOperation == SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD_VALUE.toByte()

    }

}
