/*
 * Builds route-plan requests. getMessage turns parallel arrays of route ids and file extensions
 * into entries in a protobuf message. It can also attach raw file content and a list-range
 * message. The serialized bytes and the operation number are stored on the factory before
 * confirmCommandByteArray() is called. fileType maps an extension string to the protobuf file-type
 * enum.
 */
package com.melnevel.blelib.pbfactory

import com.google.protobuf.ByteString
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.RoutePlan

class RoutePlanServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN

    fun getMessage(
        operationType: RoutePlan.ROUTE_PLAN_OPERATE_TYPE,
        lineID: Array<String>,
        fileType: Array<String>? = null,
        fileData: ByteArray? = null,
        fileName: String? = null,
        fileDistance: Int? = null,
        range: Common.file_list_get_message? = null
    ): Pair<ByteArray, ByteArray> {
        val builder = RoutePlan.route_plan_data_msg.newBuilder()
        builder.serviceType = mainServiceType
        builder.routePlanOperateType = operationType
        // Entries are paired by index, so when lineID is non-empty, fileType must be non-null and
        // at least as long as lineID. Each id must parse as an Int. For example, "123123" with
        // "gpx" adds the line id "123123.gpx" and an info entry with id 123123, type GPX, name
        // "123123" and distance 0. A given fileName or fileDistance is shared by every entry.
        lineID.forEachIndexed { i, s ->
            builder.addLineId("$s.${fileType!![i]}")
            builder.addRoutePlanInfoMsg(
                RoutePlan.route_plan_info_message.newBuilder()
                    .setId(s.toInt())
                    .setFileType(fileType(fileType[i]))
                    .setName(fileName ?: s)
                    .setTotalDistance(fileDistance ?: 0).build()
            )
        }
        // ByteString.copyFrom copies the array, so later changes to fileData do not reach the
        // message.
        if (fileData != null) builder.fileContent = ByteString.copyFrom(fileData)
        if (range != null) builder.routeListGetMsg = range
        val data = builder.build().toByteArray()
        this.data = data
        mainCommandByte = operationType.number.toByte()
        return data to confirmCommandByteArray()
    }

    /**
     * Matching is exact and case-sensitive, so "GPX" or an empty string falls to INVALID.
     */
    fun fileType(typeString: String): RoutePlan.ROUTE_PLAN_FILE_TYPE {
        return when (typeString) {
            "gpx" -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_GPX
            "fit" -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_FIT
            "xml" -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_XML
            "tcx" -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_TCX
            "cnx" -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_CNX
            else -> RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_INVALID
        }
    }


}
