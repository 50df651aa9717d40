/*
 * Builds a serialized protobuf training message from a service action, a training sub-operation
 * and optional fields. Each non-null argument is copied into one training_data_message, which is
 * always attached. An optional list of training entries and a list-get request can be attached as
 * well. The inherited data and mainCommandByte fields are set before confirmCommandByteArray() is
 * called, and both byte arrays are returned together.
 */
package com.melnevel.blelib.pbfactory

import com.google.protobuf.ByteString
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Training

class WorkoutServiceFactory : BaseFactory() {
    override val mainServiceType
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING

    /**
     * 获取 workout 的 字节数据
     */
    fun getMessage(serviceOperateType: Common.SERVICE_OPERATE_TYPE,
                   trainingOperateType: Training.TRAINING_SUB_OPERATE_TYPE,
                   fileID: Long? = null, name: String? = null, period: Int? = null,
                   training_object_message: Training.training_object_msg? = null,
                   type: Training.TRAINING_TYPE? = null,
                   time: Int? = null, fileType: Training.TRAINING_FILE_TYPE?
                   = Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_INVALIDE, fileData: ByteArray? = null
                   ,trainingListMessages: List<Training.training_list_message>? = null,
                   trainListGetMessage: Common.file_list_get_message? = null
                   ):Pair<ByteArray,ByteArray> {
        val builder = Training.training_message.newBuilder()
        //设置大类
        builder.serviceType = mainServiceType
        //设置小 action
        builder.operateType = serviceOperateType
        //设置 主命令
        builder.trainingSubOperateType = trainingOperateType

        //其他数据
        val  trainingDataMessage = Training.training_data_message.newBuilder()
        // The Long ID is narrowed with toInt(), so values beyond Int range wrap: 4294967297
        // becomes 1.
        fileID?.run {
            trainingDataMessage.fileId = toInt()
        }
        name?.run {
            trainingDataMessage.fileName = this
        }
        time?.run {
            trainingDataMessage.trainingTime = this
        }
        period?.run {
            trainingDataMessage.trainingPeriod = this
        }
        type?.run {
            trainingDataMessage.trainingType = this
        }
        // fileType defaults to the INVALIDE enum, so it is written unless a caller passes null
        // explicitly.
        fileType?.run {
            trainingDataMessage.fileType = this
        }
        fileData?.run {
            trainingDataMessage.fileContent = ByteString.copyFrom(this)
        }
        training_object_message?.run {
            trainingDataMessage.trainingObjectMessage = this
        }
        // This is set even when every optional argument is null, which gives an empty
        // training_data_message.
        builder.trainingDataMsg = trainingDataMessage.build()
        //添加 trainingListMessage
        trainingListMessages?.run {
            builder.addAllTrainingListMsg(this)
        }
        //添加 trainingListGetMessage
        trainListGetMessage?.run {
            builder.trainingListGetMsg = trainListGetMessage
        }

        data = builder.build().toByteArray()
        // The command byte comes from serviceOperateType, not from trainingOperateType, and keeps
        // only the low 8 bits of its number.
        mainCommandByte = serviceOperateType.number.toByte()

        return Pair(data, confirmCommandByteArray())
    }

}
