/*
 * Decodes storedData as a training_message holding workout module information, and falls back to a
 * placeholder training message when the bytes are not valid protobuf.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE
import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE
import com.melnevel.blelib.bean.Training.training_message

internal object WorkoutModuleInformationParser: (ByteArray?, ByteArray?) -> training_message {
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): training_message {
        return try {
            training_message.parseFrom(storedData)
        } catch (e: InvalidProtocolBufferException) {
            // The fallback sets the training service with operation NONE and sub-operation
            // INAVLIDE, marking it as undecoded. Nothing is logged, so those fields are the only
            // signal of the failure.
            training_message.newBuilder()
                .setServiceType(service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING)
                .setOperateType(SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE)
                .setTrainingSubOperateType(TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE)
                .build()
        }
    }
}
