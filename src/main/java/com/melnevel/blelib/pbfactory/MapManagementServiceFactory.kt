/*
 * Serializes a map request with one map_data_message per MapData argument. It then stores the
 * bytes in data, sets mainCommandByte and calls confirmCommandByteArray.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.bean.MapData

class MapManagementServiceFactory: BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP

    fun getMessage(operationType: Map.MAP_OPERATE_TYPE, vararg mapData: MapData): Pair<ByteArray, ByteArray> {
        val m = Map.map_msg.newBuilder()
            .setServiceType(mainServiceType)
            .setMapOperateType(operationType)
        // Entries follow argument order, and with no MapData the repeated field is empty. A
        // MapData whose properties are all null still adds an empty entry.
        mapData.forEach {
            val dataMsg = Map.map_data_message.newBuilder()
            // Only non-null properties are copied, and the inner it shadows the MapData it.
            it.areaId?.let { dataMsg.areaId = it }
            it.areaType?.let { dataMsg.areaType = it }
            it.config?.let { dataMsg.setConfig(it) }
            it.mapId?.let { dataMsg.mapId = it }
            it.progress?.let { dataMsg.progress = it }
            it.size?.let { dataMsg.size = it }
            it.url?.let { dataMsg.url = it }
            it.version?.let { dataMsg.version = it }

            m.addMapDataMsg(dataMsg.build())
        }

        data = m.build().toByteArray()
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
