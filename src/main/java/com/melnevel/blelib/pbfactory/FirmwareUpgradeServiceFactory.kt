/*
 * Serializes a firmware-upgrade request with an optional firmware_data_message. It then sets the
 * inherited data and mainCommandByte before calling confirmCommandByteArray.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.FirmwareData

class FirmwareUpgradeServiceFactory: BaseFactory() {

    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FIRMWARE

    fun getMessage(operationType: Firmware.FIRMWARE_OPERATE_TYPE, firmwareData: FirmwareData? = null): Pair<ByteArray, ByteArray> {
        val fi = Firmware.firmware_msg.newBuilder()
        fi.serviceType = mainServiceType
        fi.firmwareOperateType = operationType
        // Any non-null firmwareData adds the sub-message even when all its properties are null,
        // and in that case an empty firmware_data_message is sent.
        firmwareData?.let {
            val msg = Firmware.firmware_data_message.newBuilder()
            // Each property is copied only when non-null, so unset ones keep the protobuf
            // defaults, and progress goes into the process field.
            firmwareData.bleVersion?.let { msg.bleFirmwareVer = it }
            firmwareData.firmwareSize?.let { msg.firmwareSize = it }
            firmwareData.mcuVersion?.let { msg.mcuFirmwareVer = it }
            firmwareData.progress?.let { msg.process = it }
            firmwareData.url?.let { msg.url = it }
            fi.firmwareDataMsg = msg.build()
        }

        data = fi.build().toByteArray()
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }


}
