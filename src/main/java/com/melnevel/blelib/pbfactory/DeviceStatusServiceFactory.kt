/*
 * Serializes a device-status request that holds just the service and operation types and stores
 * the bytes in the inherited data field. It derives mainCommandByte from the operation number and
 * then returns the bytes with confirmCommandByteArray's result.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DevStatus

class DeviceStatusServiceFactory: BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS

    fun getMessage(operationType: DevStatus.DEV_STATUS_OPERATE_TYPE) : Pair<ByteArray, ByteArray> {
        val pb = DevStatus.dev_status_msg.newBuilder()
        pb.serviceType = mainServiceType
        pb.opType = operationType
        data = pb.build().toByteArray()
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
