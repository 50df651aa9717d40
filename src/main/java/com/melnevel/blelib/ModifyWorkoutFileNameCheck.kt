/*
 * Predicate that is true when the request header names the training service and the set-name value
 * sits in the second operation byte; the response is ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

object ModifyWorkoutFileNameCheck: ((ByteArray?, ByteArray?) -> Boolean) {
    override fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        // This check reads secondOperation, not mainOperation, and a null request throws a
        // NullPointerException.
        val deviceTransmitCompleteCommand = TransmitCompleteCommand(request!!)
        return deviceTransmitCompleteCommand.mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte()
                && deviceTransmitCompleteCommand.secondOperation == TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME.number.toByte()
    }
}
