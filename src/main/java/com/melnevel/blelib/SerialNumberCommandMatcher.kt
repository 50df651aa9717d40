/*
 * Predicate that reports whether a written packet is a factory serial-number SET request.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object SerialNumberCommandMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(write: ByteArray?, maybe: ByteArray?): Boolean {
        val send = TransmitCompleteCommand(write!!)
        //判断类型
        if (send.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte() && send.mainOperation == Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SN_SET.number.toByte()) {
            return true
        }
        return false
    }
}
