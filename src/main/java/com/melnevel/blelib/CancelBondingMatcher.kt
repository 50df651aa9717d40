/*
 * Tests whether the first array, read as a TransmitCompleteCommand, has the BLE main service and
 * the unbond operation; the second array is never read.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Ble
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object CancelBondingMatcher : (ByteArray?, ByteArray?) -> Boolean {

    override fun invoke(p1: ByteArray?, p2: ByteArray?): Boolean {
        // A null first array throws NullPointerException here instead of yielding false.
        val command = TransmitCompleteCommand(p1!!)
        return (command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_BLE.number.toByte()
                && command.mainOperation == Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_UNBOND.number.toByte())
    }
}
