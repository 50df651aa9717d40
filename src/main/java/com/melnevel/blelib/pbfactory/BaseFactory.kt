/*
 * Builds the fixed 20-byte command header that precedes a protobuf payload. Subclasses fill data
 * and the service and command bytes, then call confirmCommandByteArray. That method encodes the
 * payload length and payload CRC and ends the header with a CRC over the header itself.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.utils.CRC8
import com.melnevel.blelib.utils.StringUtils

open class BaseFactory {

    /**
     * lateinit with no default, so calling confirmCommandByteArray before a subclass assigns it
     * throws.
     */
    protected lateinit var data: ByteArray
    private val firstCommand: Byte = 0x01
    open val mainServiceType: Common.service_type_index =
        Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS
    //次级服务索引
    protected var secondServiceByte: Byte = 0xFF.toByte()
    /**
     *     主命令索引。
     */
    protected var mainCommandByte: Byte = 0xFF.toByte()
    /**
     *     次级命令索引。
     */
    protected var secondCommandByte: Byte = 0xFF.toByte()
    //头部第 3 字节（发送文件标志位）
    protected var sendFileTagByte: Byte = 0xFF.toByte()

    fun confirmCommandByteArray(): ByteArray {
        // The payload size is split into two bytes that land at header indexes 7 and 8.
        val lengthBytes = StringUtils.unsignedShortToByte2(data.size)
        val reservedBytes = ByteArray(RESERVED_BYTE_SIZE) { ReservedByte }

        // Layout by index: 0 start byte 0x01, 1 service enum ordinal, 2 secondary service, 3
        // send-file tag, 4 main command, 5 secondary command, 6 reserved 0xFF, 7-8 length, 9 CRC8
        // of the payload, 10 end type 0x01.
        val headerBytes = byteArrayOf(
            firstCommand,
            mainServiceType.ordinal.toByte(), secondServiceByte,
            sendFileTagByte, mainCommandByte, secondCommandByte,
            ReservedByte,
            lengthBytes[0],lengthBytes[1],
            CRC8.calcCrc8(data),
            END_TYPE_PB
        )

        // 11 header bytes plus 8 reserved bytes give 19, which updateCRC extends to 20.
        val byteArray: ByteArray = headerBytes + reservedBytes

        return updateCRC(byteArray)
    }


    companion object {
        private const val COMMAND_SIZE = 20
        private const val RESERVED_BYTE_SIZE = 8
        private const val ReservedByte: Byte = 0xFF.toByte()

        /**
         * 更新 crc 校验
         */
        fun updateCRC(command: ByteArray): ByteArray{
            // Keeps the first 19 bytes and appends their CRC8 as the 20th; a longer input is cut
            // to 19 bytes, and a shorter one makes System.arraycopy throw.
            val byteArray = ByteArray(COMMAND_SIZE-1)
            System.arraycopy(command, 0, byteArray, 0, byteArray.size)
            val crc = CRC8.calcCrc8(byteArray)
            return byteArray + crc
        }

        private const val END_TYPE_PB: Byte = 0x01
    }
}
