/*
 * Serializes a factory-service request in which the operation type is always set and each non-null
 * optional argument fills its own part of factory_msg. After that, data and mainCommandByte are
 * set and confirmCommandByteArray is called.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory

class ManufacturerServiceFactory: BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY

    /**
     * All parameters after operationType default to null, and a null one leaves its field out of
     * the message.
     */
    fun getMessage(operationType: Factory.FACTORY_OPERATE_TYPE,
                   snNumber: String? = null, //SN码
                   sim: Factory.sim_fit_message? = null, //sim设置
                   gps: Factory.gps_coordinate_message? = null, //GPS设置
                   gnss: Factory.gps_gnss_message? = null, //GNSS星系设置
                   sun: Factory.sun_time_message? = null, //日出日落时间
                   power: Factory.power_save_message? = null, //节能策略设置
                   rtc: Factory.rtc_message? = null, //实时时间校准控制
                   filter: Factory.filter_message? = null, //过滤设置
                   command: Factory.control_message? = null): Pair<ByteArray, ByteArray> { //控制命令
        val builder = Factory.factory_msg.newBuilder()
        builder.serviceType = mainServiceType
        builder.factoryOperateType = operationType
        // The serial number is wrapped in a factory_sn_message and appended to a repeated field,
        // so this method adds at most one entry. An empty string is still added, because only null
        // is skipped.
        snNumber?.let {
            builder.addFactorySnMsg(Factory.factory_sn_message.newBuilder().setSn(it).build())
        }
        sim?.let {
            builder.simFitMsg = it
        }
        gps?.let {
            builder.gpsCoordinateMsg = it
        }
        gnss?.let {
            builder.gpsGnssMsg = it
        }
        sun?.let {
            builder.sunTimeMsg = it
        }
        power?.let {
            builder.powerSaveMsg = it
        }
        rtc?.let {
            builder.rtcMsg = it
        }
        filter?.let {
            builder.filterMsg = it
        }
        command?.let {
            builder.controlMsg = it
        }
        data = builder.build().toByteArray()
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }

}
