package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common

/**
 * Every header byte is set by hand here, and the service type is a var that callers can reassign.
 */
class Head20BytesInfo : BaseFactory() {
    init {
        // The payload starts empty until setPbDataBytes is called.
        setData(byteArrayOf())
    }

    override var mainServiceType: Common.service_type_index = Common.service_type_index.enum_SERVICE_TYPE_INDEX_NONE

    fun setPbDataBytes(byteArray: ByteArray) {
        setData(byteArray)
    }

    fun modifySecondServiceByte(b: Byte) {
        setSecondServiceByte(b)
    }

    fun setSendFileTag(b: Byte) {
        setByte3(b)
    }

    fun modifyMainOperationByte(b:Byte) {
        setMainCommandByte(b)
    }

    fun modifySecondOperationByte(b: Byte) {
        setSecondCommandByte(b)
    }

}
