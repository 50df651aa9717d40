/*
 * Builds user-configuration requests. getMessage always sets the service type and operation. When
 * a UserConfigBean is given, it also attaches a data message built from the bean's fields. The
 * bytes and the operation number are stored on the factory before confirmCommandByteArray() is
 * called.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.UserConfig
import com.melnevel.blelib.bean.UserConfigBean

class UserConfigureServiceFactory :BaseFactory(){

    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_USER_CONFIG

    fun getMessage(operationType: UserConfig.USER_CONFIG_OPERATE_TYPE, userConfigBean: UserConfigBean? = null): Pair<ByteArray, ByteArray> {
        val builder = UserConfig.user_config_msg.newBuilder()
        builder.serviceType = mainServiceType
        builder.userConfigOperateType = operationType
        // Without a bean, the message carries only the service type and the operation.
        if (userConfigBean!=null){
            val configData = UserConfig.user_config_data_msg.newBuilder()
            configData.sex=userConfigBean.sex
            // Weight and bike weight are sent multiplied by ten, so a weight of 65 goes out as
            // 650. The other fields are copied unchanged.
            configData.weight=userConfigBean.weight*10
            configData.age=userConfigBean.age
            configData.height=userConfigBean.height
            configData.wheelDia=userConfigBean.wheelDia
            configData.bikeWeight=userConfigBean.bikeWeight*10
            configData.timeZone=userConfigBean.timeZone
            configData.memberId=userConfigBean.memberId
            builder.userConfigDataMessage=configData.build()
        }

        // The returned payload and the stored data are the same array.
        val data = builder.build().toByteArray()
        this.data = data
        mainCommandByte = operationType.number.toByte()
        return data to confirmCommandByteArray()
    }
}
