/*
 * Represents a 20-byte confirmation frame that can be parsed from a received frame, or built and
 * then serialized with getByte.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.utils.CRC8

class ConfirmCommand(
    val mainService: Byte,
    val secondService: Byte,
    val mainOperation: Byte,
    val secondOperation: Byte = 0xFF.toByte(),
    val status: Byte,
    val crc: Byte = 0x00
    ) {
    /**
     * Reads indexes 1, 2, 4, 5, 7 and 19, so the input needs at least 20 bytes; index 7 holds the
     * status here, where outgoing headers carry a length byte.
     */
    constructor(data: ByteArray): this(data[1], data[2], data[4], data[5], data[7], data[19])

    fun getByte(): ByteArray {

        val reservedBytes = ByteArray(RESERVED_BYTE_SIZE) { ReservedByte }

        // Eight bytes: start byte 0x02, main and secondary service, 0xFF, main and secondary
        // operation, reserved 0xFF, status; with 11 reserved bytes they fill 19 positions.
        val headerBytes = byteArrayOf(
            0x02,
            mainService, secondService,
            0xFF.toByte(), mainOperation, secondOperation,
            ReservedByte,
            status,
        )

        val byteArray: ByteArray = headerBytes + reservedBytes
        val result = ByteArray(COMMAND_SIZE)
        System.arraycopy(byteArray, 0, result, 0, byteArray.size)

        // The last byte is always the CRC8 of the first 19, computed here, so the crc property
        // does not affect the result.
        val crcValue = CRC8.calcCrc8(byteArray)
        result[COMMAND_SIZE-1] = crcValue

        return result
    }

    companion object
    {
        private const val COMMAND_SIZE = 20
        private const val RESERVED_BYTE_SIZE = 11
        private const val ReservedByte: Byte = 0xFF.toByte()
    }
}
