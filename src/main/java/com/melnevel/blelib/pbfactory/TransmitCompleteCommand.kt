/*
 * Wraps a received byte array and reads its header fields by fixed position. Most fields are
 * copied once at construction, while dataSize is computed on each read. The array must hold at
 * least 20 bytes, or construction throws. toData and getByteArray expose the same array, and
 * setEndType writes into it.
 */
package com.melnevel.blelib.pbfactory

import no.nordicsemi.android.ble.data.Data

class TransmitCompleteCommand(byteArray: ByteArray) {
    private val mByteArray: ByteArray = byteArray
    /**
     * Bytes 3 and 6 are not read by any field.
     */
    val commandType: Byte = mByteArray[0]
    val mainService: Byte = mByteArray[1]
    val secondService: Byte = mByteArray[2]

    // Big-endian unsigned 16-bit size stored in bytes 7 and 8
    val dataSize: Int
        get() {
            // Adding 256 turns a negative signed byte into its unsigned value. For example, bytes
            // 0x01 and 0xF4 give high 1 and low -12 + 256 = 244, so 1 * 256 + 244 = 500.
            val high: Int =
                if (mByteArray[7].toInt() < 0) mByteArray[7].toInt() + 256 else mByteArray[7].toInt()
            val low: Int =
                if (mByteArray[8].toInt() < 0) mByteArray[8].toInt() + 256 else mByteArray[8].toInt()
            return high * 256 + low
        }
    val mainOperation: Byte = mByteArray[4]
    val secondOperation: Byte = mByteArray[5]
    val protoBufCRC: Byte = mByteArray[9]
    val endType: Byte = mByteArray[10]
    val totalCRC: Byte = mByteArray[19]

    fun toData(): Data {
        return mByteArray.toData()
    }

    fun getByteArray(): ByteArray {
        return mByteArray
    }

    // Writes into the underlying bytes only; endType keeps the value read at construction
    fun setEndType(b: Byte) {
        mByteArray[10] = b
    }

}

/**
 * Lets any byte array be passed where the BLE library expects Data.
 */
fun ByteArray.toData(): Data {
    return Data(this)
}
