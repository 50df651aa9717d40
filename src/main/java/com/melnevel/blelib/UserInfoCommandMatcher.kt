/*
 * Predicate that reports whether a written packet sets user information in the config service.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object UserInfoCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(write: ByteArray?, maybe: ByteArray?): Boolean {
        // A packet with CONFIG service and SET operation but a different second service, for
        // example PAGE, returns false here; maybe is unused and write must not be null.
        val send = TransmitCompleteCommand(write!!)
        //判断类型
        if (send.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte() && send.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER.number.toByte() && send.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET.number.toByte()) {
            return true
        }
        return false
    }
}
