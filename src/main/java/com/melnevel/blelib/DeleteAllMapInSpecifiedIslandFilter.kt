/*
 * Matches map frames whose operation is the all-delete one by parsing the first array as a
 * TransmitCompleteCommand; the second array is not used.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/** 删除指定岛的所有地图的命令过滤器.*/
internal object DeleteAllMapInSpecifiedIslandFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(first: ByteArray?, second: ByteArray?): Boolean {
        val command = TransmitCompleteCommand(first!!)
        // Differs from DeleteMapFilter only in the operation byte: ALL_DEL here versus ASSIGN_DEL
        // there, under the same map main service.
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte()
                && command.mainOperation == Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ALL_DEL.number.toByte()
    }
}
