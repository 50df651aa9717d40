/*
 * Recognises BLE-service frames carrying bond information by checking the main service and main
 * operation bytes. The second service byte is ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Ble
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

internal object BondingInformationMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(bytes: ByteArray?, remoteMacId: ByteArray?): Boolean {
        // bytes must be non-null, or the double-bang throws.
        val command = TransmitCompleteCommand(bytes!!)
        return command.mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_BLE.number.toByte()
                && command.mainOperation == Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_INFO.number.toByte()
    }
}
