/*
 * Predicate that is true when the request header names the cycling data service with the
 * list-count get main operation; the response is ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.CyclingData.CYCLING_DATA_OPERATE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object ReadActivityListInformationCheck: ((ByteArray?, ByteArray?) -> Boolean) {
    override fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        // A null request throws a NullPointerException rather than yielding false.
        val deviceTransmitCompleteCommand = TransmitCompleteCommand(request!!)
        return deviceTransmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA.number.toByte()
                && deviceTransmitCompleteCommand.mainOperation == CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET.number.toByte()
    }
}
