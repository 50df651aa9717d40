package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.utils.CRC8
import com.melnevel.blelib.utils.StringUtils

open class BaseFactory {

    /**
     * This must be assigned before confirmCommandByteArray, otherwise reading it throws
     * UninitializedPropertyAccessException.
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
    protected var byte3: Byte = 0xFF.toByte()

    fun confirmCommandByteArray(): ByteArray {
        val byte1 = StringUtils.unsignedShortToByte2(data.size)
        val byte8 = ByteArray(RESERVED_BYTE_SIZE) { ReservedByte }

        // This holds 11 bytes: start 0x01, main service ordinal, secondary service, byte 3, main
        // and secondary command, a reserved byte, payload length in two bytes, payload CRC8 and
        // the PB end marker.
        val first8 = byteArrayOf(
            firstCommand,
            mainServiceType.ordinal.toByte(), secondServiceByte,
            byte3, mainCommandByte, secondCommandByte,
            ReservedByte,
            byte1[0],byte1[1],
            CRC8.calcCrc8(data),
            END_TYPE_PB
        )

        val last12Byte = byteArrayOf(*byte8)
        // 11 header bytes plus 8 reserved bytes give 19, and updateCRC appends the 20th.
        val byteArray: ByteArray = first8 + last12Byte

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
            // Copies exactly 19 bytes, so shorter input throws IndexOutOfBoundsException and
            // anything past byte 18 is dropped. Byte 19 becomes CRC8 over bytes 0 to 18.
            val byteArray = ByteArray(COMMAND_SIZE-1)
            System.arraycopy(command, 0, byteArray, 0, byteArray.size)
            val crc = CRC8.calcCrc8(byteArray)
            return byteArray + crc
        }

        private const val END_TYPE_PB: Byte = 0x01
    }
}
