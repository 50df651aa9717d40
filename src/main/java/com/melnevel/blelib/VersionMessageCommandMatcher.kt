/*
 * Recognises a stored packet from the device-version-info service whose main operation is SEND.
 * The second service and second operation bytes are not compared.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.DevVerInfo.OPERATE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object VersionMessageCommandMatcher: (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): Boolean {
        // A null storedData throws NullPointerException at !! instead of producing false.
        TransmitCompleteCommand(storedData!!).apply {
            return mainService == service_type_index.enum_SERVICE_TYPE_INDEX_DEV_VER_INFO.number.toByte()
                    && mainOperation == OPERATE_TYPE.enum_OPERATE_TYPE_SEND.number.toByte()
        }
    }
}
