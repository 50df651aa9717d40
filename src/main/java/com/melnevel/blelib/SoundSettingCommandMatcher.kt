/*
 * Recognises a stored reply to a sound-settings read. It wraps storedData in a
 * TransmitCompleteCommand and accepts it only when all three header bytes match: the config main
 * service, the sound second service and the GET main operation.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Config.CONFIG_OPERATE_TYPE
import com.melnevel.blelib.bean.Config.CONFIG_SERVICE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object SoundSettingCommandMatcher: (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): Boolean {
        // storedData must not be null, because !! throws NullPointerException before any header
        // byte is read.
        TransmitCompleteCommand(storedData!!).apply {
            return mainService == service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                    && secondService == CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_SOUND.number.toByte()
                    && mainOperation == CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte()
        }
    }

}
