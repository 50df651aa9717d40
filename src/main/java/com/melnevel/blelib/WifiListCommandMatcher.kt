/*
 * Accepts a stored packet when its main service byte is the Wi-Fi service index and its main
 * operation byte is LIST_SEND, identifying a Wi-Fi list sent by the device.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Wifi.WIFI_OPERATE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object WifiListCommandMatcher: (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): Boolean {

        // storedData must not be null, because !! throws NullPointerException.
        TransmitCompleteCommand(storedData!!).apply {
            return mainService == service_type_index.enum_SERVICE_TYPE_INDEX_WIFI.number.toByte()
                    && mainOperation == WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_LIST_SEND.number.toByte()

        }
    }
}
