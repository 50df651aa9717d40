/*
 * Accepts a stored training-service packet whose second operation byte is GET_LIST_NUM. The main
 * operation and second service bytes are not compared.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object WorkoutListInformationCommandMatcher: (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): Boolean {
        // Calling this with a null storedData throws NullPointerException at !!.
        TransmitCompleteCommand(storedData!!).apply {
            return  mainService == service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte()
                    && secondOperation ==  TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM.number.toByte()
        }
    }

}
