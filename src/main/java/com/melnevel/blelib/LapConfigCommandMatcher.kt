/*
 * Two matchers over complete transmitted commands for the lap config service: one accepts the GET
 * operation and the other the SET operation, each checking the main service, second service and
 * main operation bytes, and both ignore the second argument.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object LapConfigCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        // A null first argument throws NullPointerException from the !! operator.
        val command = TransmitCompleteCommand(p1!!)
        return Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte() == command.mainService &&
                Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_LAP.number.toByte() == command.secondService &&
                Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET.number.toByte() == command.mainOperation
    }
}

internal object LapConfigSetCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(write: ByteArray?, maybe: ByteArray?): Boolean {
        // Same three-byte test as LapConfigCommandMatcher, differing only in comparing the main
        // operation against SET.
        val send = TransmitCompleteCommand(write!!)
        //判断类型
        if (send.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte() && send.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_LAP.number.toByte() && send.mainOperation == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET.number.toByte()) {
            return true
        }
        return false
    }
}
