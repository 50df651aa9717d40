/*
 * Recognises a stored training-service reply whose second operation byte is GET_MODULE_INFO. Only
 * those two header bytes are checked; the main operation and second service are ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object WorkoutModuleInformationCommandMatcher: (ByteArray?, ByteArray?) -> Boolean{
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): Boolean {
        // storedData is required to be non-null, or !! throws NullPointerException.
        TransmitCompleteCommand(storedData!!).apply {
            return mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte()
                    && secondOperation == TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO.number.toByte()
        }
    }
}
