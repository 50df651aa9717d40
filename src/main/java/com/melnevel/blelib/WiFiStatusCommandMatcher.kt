/*
 * Predicate that reports whether a written packet is a WiFi control request.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object WiFiStatusCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(write: ByteArray?, maybe: ByteArray?): Boolean {
        val send = TransmitCompleteCommand(write!!)
        //判断类型
        if (send.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI.number.toByte() && send.mainOperation == Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL.number.toByte()) {
            return true
        }
        return false
    }
}
