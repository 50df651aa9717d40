/*
 * Parses the first argument and matches it when the main service is training and the second
 * operation, not the main one, is set use.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object IsWorkoutUseCommand : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(content: ByteArray?, response: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(content!!)
        // The main operation is not checked here.
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING.number.toByte() &&
                command.secondOperation == Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_SET_USE.number.toByte()
    }
}
