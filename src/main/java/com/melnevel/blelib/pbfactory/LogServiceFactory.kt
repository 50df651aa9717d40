/*
 * Serializes a log request with the service type, a generic service operation and a log
 * sub-operation. It then sets data and mainCommandByte before calling confirmCommandByteArray.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Log

class LogServiceFactory: BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_LOG

    fun getMessage(serviceOperationType: Common.SERVICE_OPERATE_TYPE,
                   subOperationType: Log.LOG_SUB_OPERATE_TYPE) : Pair<ByteArray, ByteArray> {
        val builder = Log.log_msg.newBuilder()
        builder.service = mainServiceType
        builder.operate = serviceOperationType
        builder.subOperate = subOperationType

        data = builder.build().toByteArray()
        // The command byte comes from the generic operation only, and the sub-operation travels
        // just inside the payload.
        mainCommandByte = serviceOperationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
