/*
 * Serializes a BLE pairing request with an optional single ble_data_message. It then sets data and
 * mainCommandByte before confirmCommandByteArray is called.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Ble
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.Common

class PairBondServiceFactory: BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_BLE

    fun getMessage(operationType: Ble.BLE_OPERATE_TYPE, bleData: BleData? = null): Pair<ByteArray, ByteArray> {
        val pb = Ble.ble_msg.newBuilder()
            .setServiceType(mainServiceType)
            .setBleOperateType(operationType)
        bleData?.let {
            val b = Ble.ble_data_message.newBuilder()
            it.memberID?.let { b.memberId = it }
            // status is required once bleData is given
            val withStatus = it.status?.let { b.setStatus(it) }
            // When bleData is given but its status is null, withStatus is null and the !! throws
            // NullPointerException. getMessage then throws instead of returning, and data and
            // mainCommandByte keep their earlier values.
            pb.addBleDataMsg(withStatus!!.build())
        }

        data = pb.build().toByteArray()
        mainCommandByte = operationType.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
