/*
 * Accepts a stored packet whenever its main service byte equals the factory service index. No
 * second-service or operation byte is compared, so every factory-service packet matches.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Common.service_type_index
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object SunriseSunsetCommandMatcher: (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(storedData: ByteArray?, newData: ByteArray?): Boolean {
        // A null storedData throws NullPointerException at !! instead of returning false.
        TransmitCompleteCommand(storedData!!).apply {
           return  mainService ==  service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY.number.toByte()
        }
    }
}
