/*
 * Tests whether the first array, read as a TransmitCompleteCommand, has the WiFi main service and
 * the assign-SSID operation; the second array is never read.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object ConnectWiFiMatcher : (ByteArray?, ByteArray?) -> Boolean {

    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        // A null first array throws NullPointerException here instead of yielding false.
        val command = TransmitCompleteCommand(p1!!)
        return (command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI.number.toByte()
                && command.mainOperation == Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_ASSIGN_SSID.number.toByte())
    }
}
