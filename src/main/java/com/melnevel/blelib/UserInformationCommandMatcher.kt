/*
 * Recognises a stored packet for the config service's user sub-service. Two operations are
 * accepted, so the same matcher covers both a SEND and a GET exchange.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Config.CONFIG_OPERATE_TYPE
import com.melnevel.blelib.bean.Config.CONFIG_SERVICE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object UserInformationCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): Boolean {
        // storedData must be non-null, since !! throws NullPointerException.
        TransmitCompleteCommand(storedData!!).apply {
            return mainService == service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                    && secondService == CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER.number.toByte()
                    && (mainOperation == CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SEND.number.toByte()
                    || mainOperation == CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte())
        }
    }

}
