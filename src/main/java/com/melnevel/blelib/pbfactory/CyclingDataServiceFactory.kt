/*
 * Serializes a cycling-data request from an operation type plus optional file flags, file bytes,
 * auto-upload settings and list range. It then sets the inherited data and mainCommandByte and
 * calls confirmCommandByteArray, and each call overwrites those fields.
 */
package com.melnevel.blelib.pbfactory

import com.google.protobuf.ByteString
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.CyclingData

class CyclingDataServiceFactory: BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA

    fun getMessage(
        operationType: CyclingData.CYCLING_DATA_OPERATE_TYPE,
        vararg cyclingData: CyclingData.cycling_data_file_flag_message,
        fileData: ByteArray? = null,
        wifiUploadData: CyclingData.cycling_data_auto_upload_message? = null,
        range: Common.file_list_get_message? = null
    ) : Pair<ByteArray, ByteArray> {
        val pb = CyclingData.cycling_data_msg.newBuilder()
        pb.serviceType = mainServiceType
        pb.cyclingDataOperateType = operationType
        // Flags are appended in argument order, and with none given the repeated field stays
        // empty.
        cyclingData.forEach {
            pb.addCyclingDataFileFlagMsg(it)
        }
        if (fileData != null) {
            pb.fileContent = ByteString.copyFrom(fileData)
        }
        if (wifiUploadData != null) {
            pb.cyclingDataAutoUploadMsg = wifiUploadData
        }
        if (range != null) {
            pb.listMsg = range
        }

        data = pb.build().toByteArray()
        // toByte keeps only the low 8 bits of the enum number, so 300 gives 44.
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }


}
