/*
 * Decodes the first byte array into a device-status message and never returns null, because
 * malformed bytes produce a placeholder message instead.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DevStatus

/**
 * 读取设备状态的解析器
 */
 internal object ReadDeviceStatusParser : (ByteArray?, ByteArray?) -> DevStatus.dev_status_msg {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): DevStatus.dev_status_msg {
        return try {
            DevStatus.dev_status_msg.parseFrom(p1)
        }catch (e: InvalidProtocolBufferException) {
            // The fallback carries the device-status service type and the NONE operation type, and
            // no other field is set.
            DevStatus.dev_status_msg.newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS)
                .setOpType(DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_NONE)
                .build()
        }
    }
}
