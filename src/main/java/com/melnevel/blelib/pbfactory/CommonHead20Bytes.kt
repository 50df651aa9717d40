/*
 * Exposes setters for the payload and every settable header field of BaseHead20Bytes, so a header
 * can be built without a protobuf factory.
 */
package com.melnevel.blelib.pbfactory

internal class CommonHead20Bytes : BaseHead20Bytes(){

    init {
        // Starting with an empty payload lets confirmCommandByteArray run without setPbDataBytes,
        // encoding length 0 and the CRC of no bytes.
        data = ByteArray(0)
    }

    fun setPbDataBytes(byteArray: ByteArray)
    {
        data = byteArray
    }

    fun modifyMainServiceByte(byte: Byte)
    {
        mainServiceByte = byte
    }

    fun modifySecondServiceByte(byte: Byte)
    {
        secondServiceByte = byte
    }

    fun setSendFileTag(byte: Byte)
    {
        sendFileTagByte = byte
    }

    fun modifyMainOperationByte(byte: Byte){
        mainCommandByte= byte
    }

    fun modifySecondOperationByte(byte: Byte){
        secondCommandByte = byte
    }

}
