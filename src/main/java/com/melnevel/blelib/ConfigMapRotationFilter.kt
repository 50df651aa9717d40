/*
 * Recognises map rotation configuration frames by parsing the first array as a
 * TransmitCompleteCommand and testing two bytes.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/** 设置地图旋转的命令过滤器.*/
internal object ConfigMapRotationFilter : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(first: ByteArray?, second: ByteArray?): Boolean {
        // No second service is compared, so any map frame whose operation is the map config
        // command matches.
        val command = TransmitCompleteCommand(first!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP.number.toByte()
                && command.mainOperation == Map.MAP_OPERATE_TYPE.enum_MAP_CONFIG_CMD.number.toByte()
    }
}
