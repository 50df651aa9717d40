package com.melnevel.blelib.utils

/**
 * CRC-8 (polynomial x^8 + x^2 + x + 1, 0x07, initial value 0) over a frame or a protobuf payload.
 * The 20-byte headers carry it twice: byte 9 over the payload and byte 19 over bytes 0 to 18.
 */
object CRC8 {
    private const val POLYNOMIAL = 0x07

    @JvmStatic
    fun calcCrc8(data: ByteArray): Byte {
        var crc = 0
        for (b in data) {
            crc = crc xor (b.toInt() and 0xFF)
            for (i in 0 until 8) {
                crc = if (crc and 0x80 != 0) (crc shl 1) xor POLYNOMIAL else crc shl 1
                crc = crc and 0xFF
            }
        }
        return crc.toByte()
    }
}
