/*
 * Predicate over a request/response pair that is true only when the request header names the
 * config service, the mode sub-service and the delete operation; the response is never read.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Config.CONFIG_OPERATE_TYPE
import com.melnevel.blelib.bean.Config.CONFIG_SERVICE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object DeleteRidingModeCheck: ((ByteArray?, ByteArray?) -> Boolean) {
    override fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        // A null request throws a NullPointerException here instead of returning false.
        val deviceCommand = TransmitCompleteCommand(request!!)
        // All three header bytes must match; the enum numbers are narrowed to bytes for the
        // comparison.
        return (deviceCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte()
                && deviceCommand.secondService == CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE.number.toByte()
                && deviceCommand.mainOperation == CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_DEL.number.toByte())
    }
}
