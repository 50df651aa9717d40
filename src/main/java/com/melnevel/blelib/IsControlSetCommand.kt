/*
 * Predicate over two byte arrays that parses the first as a TransmitCompleteCommand and matches
 * only a factory-service control-set operation; the second argument is never read.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object IsControlSetCommand : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(content: ByteArray?, response: ByteArray?): Boolean {
        // A null first argument fails here with a NullPointerException.
        val command = TransmitCompleteCommand(content!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte() &&
                command.mainOperation == Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_CONTROL_SET.number.toByte()
    }
}
