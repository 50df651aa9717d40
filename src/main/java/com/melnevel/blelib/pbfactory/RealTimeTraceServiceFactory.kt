/*
 * Builds the real-time trace request: getMessage puts the fixed service type and the chosen
 * operation into a protobuf message and serializes it. The bytes and the operation number are
 * stored on the factory before confirmCommandByteArray() is called.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.RealTimeTrace

class RealTimeTraceServiceFactory : BaseFactory() {

    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_REAL_TIME_TRACE

    fun getMessage(operationType: RealTimeTrace.REAL_TIME_TRACE_OPERATE_TYPE): Pair<ByteArray, ByteArray> {
        val builder = RealTimeTrace.real_time_trace_msg.newBuilder()
        builder.serviceType = mainServiceType
        builder.realTimeTraceOperateType = operationType

        val data = builder.build().toByteArray()
        this.data = data
        // toByte() keeps only the low 8 bits of the operation number.
        mainCommandByte = operationType.number.toByte()
        return data to confirmCommandByteArray()
    }
}
