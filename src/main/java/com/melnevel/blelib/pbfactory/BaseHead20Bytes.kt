/*
 * Builds the same 20-byte command header as BaseFactory, but takes the main service as a raw byte
 * rather than an enum, so any value can be set. Subclasses must assign data and the header bytes
 * before confirmCommandByteArray packs them and appends the trailing CRC.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.utils.CRC8
import com.melnevel.blelib.utils.StringUtils

internal open class BaseHead20Bytes {
    /**
     * Has no initial value, so confirmCommandByteArray throws if it runs before this is assigned.
     */
    protected lateinit var data: ByteArray
    private val firstCommand: Byte = 0x01
    /**
     * Defaults to the ordinal of the INS enum constant, the same value BaseFactory writes by
     * default.
     */
    protected var mainServiceByte: Byte = Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS.ordinal.toByte()
    //次级服务索引
    protected var secondServiceByte: Byte = 0xFF.toByte()
    /**
     * Written at header index 3; stays 0xFF unless a subclass changes it.
     */
    protected var sendFileTagByte: Byte = 0xFF.toByte()
    /**
     *     主命令索引。
     */
    protected var mainCommandByte: Byte = 0xFF.toByte()
    /**
     *     次级命令索引。
     */
    protected var secondCommandByte: Byte = 0xFF.toByte()

    fun confirmCommandByteArray(): ByteArray {
        val lengthBytes = StringUtils.unsignedShortToByte2(data.size)
        val reservedBytes = ByteArray(RESERVED_BYTE_SIZE) { ReservedByte }

        // Same index layout as BaseFactory: 0x01, service, secondary service, send-file tag, main
        // and secondary command, reserved, two length bytes, payload CRC8, end type.
        val headerBytes = byteArrayOf(
            firstCommand,
            mainServiceByte, secondServiceByte,
            sendFileTagByte, mainCommandByte, secondCommandByte,
            ReservedByte,
            lengthBytes[0], lengthBytes[1],
            CRC8.calcCrc8(data),
            END_TYPE_PB
        )

        val byteArray: ByteArray = headerBytes + reservedBytes

        return updateCRC(byteArray)
    }


    companion object {

        private const val RESERVED_BYTE_SIZE = 8
        private const val ReservedByte: Byte = 0xFF.toByte()

        /**
         * 更新 crc 校验
         */
        fun updateCRC(command: ByteArray): ByteArray{
            // Copies 19 bytes and appends their CRC8 to give the 20-byte frame; 11 header bytes
            // plus 8 reserved bytes fill exactly those 19.
            val byteArray = ByteArray(20-1)
            System.arraycopy(command, 0, byteArray, 0, byteArray.size)
            val crc = CRC8.calcCrc8(byteArray)
            return byteArray + crc
        }

        private const val END_TYPE_PB: Byte = 0x01
    }
}
