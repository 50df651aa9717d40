package com.melnevel.blelib.utils

import com.melnevel.blelib.pbfactory.Head20BytesInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CRC8Test {

    @Test
    fun crc8IsTheStandardPolynomial0x07AndGuardsTheHeader() {
        assertEquals(0xF4.toByte(), CRC8.calcCrc8("123456789".toByteArray()))
        assertEquals(0.toByte(), CRC8.calcCrc8(ByteArray(0)))
        // A header carries the payload's CRC at byte 9 and its own bytes' CRC at byte 19, so a
        // changed payload or header byte no longer matches.
        val payload = byteArrayOf(1, 2, 3)
        val header = Head20BytesInfo().apply { setPbDataBytes(payload) }.confirmCommandByteArray()
        assertEquals(20, header.size)
        assertEquals(CRC8.calcCrc8(payload), header[9])
        assertTrue(CRC8.calcCrc8(byteArrayOf(1, 2, 4)) != header[9])
        assertEquals(CRC8.calcCrc8(header.copyOfRange(0, 19)), header[19])
        val damaged = header.copyOf().also { it[4] = (it[4] + 1).toByte() }
        assertTrue(CRC8.calcCrc8(damaged.copyOfRange(0, 19)) != damaged[19])
        assertArrayEquals(byteArrayOf(0, 3), header.copyOfRange(7, 9))
    }
}
