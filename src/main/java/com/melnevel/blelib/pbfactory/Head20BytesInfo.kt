/*
 * Holds header inputs that the caller sets directly instead of a built message. data starts empty,
 * mainServiceType is writable and defaults to NONE, and the setters store bytes in the inherited
 * fields.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common

class Head20BytesInfo : BaseFactory() {
    init {
        data = byteArrayOf()
    }

    override var mainServiceType: Common.service_type_index = Common.service_type_index.enum_SERVICE_TYPE_INDEX_NONE

    fun setPbDataBytes(byteArray: ByteArray) {
        data = byteArray
    }

    fun modifySecondServiceByte(b: Byte) {
        secondServiceByte = b
    }

    fun setSendFileTag(b: Byte) {
        sendFileTagByte = b
    }

    fun modifyMainOperationByte(b:Byte) {
        mainCommandByte = b
    }

    fun modifySecondOperationByte(b: Byte) {
        secondCommandByte = b
    }

}
