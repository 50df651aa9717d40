/*
 * Builds a serialized protobuf WiFi request by stamping the WiFi service type and the given
 * operation on a wifi_msg and appending an optional data entry. It then sets the inherited data
 * and mainCommandByte fields before calling confirmCommandByteArray(), and returns both arrays as
 * a pair.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Wifi

class WiFiSettingServiceFactory : BaseFactory() {
    override val mainServiceType
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI

    /**
     * WiFi 基本操作 消息的生产
     */
    fun getMessage(operationType: Wifi.WIFI_OPERATE_TYPE, wifiData: Wifi.wifi_data_message? = null)
        : Pair<ByteArray, ByteArray> {
        val builder = Wifi.wifi_msg.newBuilder()
        //设置大类
        builder.serviceType = mainServiceType
        //操作命令类型 主命令
        builder.wifiOperateType = operationType
       //其他数据
        wifiData?.run {
            builder.addWifiDataMsg(wifiData)
        }
        data = builder.build().toByteArray()
        // toByte() keeps only the low 8 bits of the enum number.
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }


}
