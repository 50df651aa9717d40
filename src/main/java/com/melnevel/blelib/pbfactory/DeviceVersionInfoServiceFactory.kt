/*
 * Builds the version-info request by serializing the service and operation types into the
 * inherited data field and turning the operation number into mainCommandByte.
 * confirmCommandByteArray is called only after both are set.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DevVerInfo

class DeviceVersionInfoServiceFactory: BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_VER_INFO

    fun getMessage(mOperationType: DevVerInfo.OPERATE_TYPE): Pair<ByteArray, ByteArray> {
        val message = DevVerInfo.dev_ver_info_msg.newBuilder()
        message.serviceType = mainServiceType
        message.operateType = mOperationType
        data = message.build().toByteArray()
        mainCommandByte = mOperationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }

}
