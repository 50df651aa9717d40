/*
 * Tests whether the first array, read as a TransmitCompleteCommand, has the map main service and
 * the download operation; the second array is never read.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object DownloadMapMatcher : (ByteArray?, ByteArray?) -> Boolean {

    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        // A null first array throws NullPointerException here instead of yielding false.
        val command = TransmitCompleteCommand(p1!!)
        return (command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte()
                && command.mainOperation == Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_DOWNLOAD.number.toByte())
    }
}
