/*
 * Tests whether the array's byte at index 10 is zero; shorter arrays throw.
 */
package com.melnevel.blelib

internal object ByteTenIsZero : (ByteArray) -> Boolean {
    override fun invoke(it: ByteArray) = it[10] == 0x00.toByte()
}
