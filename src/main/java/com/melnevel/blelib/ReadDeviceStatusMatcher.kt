/*
 * Accepts a packet as device-status data when its main service byte is the device-status index and
 * its main operation byte is the send operation; secondary header bytes are not checked.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取设备状态的匹配器
 */
 internal object ReadDeviceStatusMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(p1!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS.number.toByte()
                && command.mainOperation == DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_SEND.number.toByte()
    }
}
