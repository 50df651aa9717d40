// Stand-in for ConvertExt (com.swallowsonny.convertextlibrary), not served by the registry:
// the byte-array conversions the app calls.
package com.swallowsonny.convertextlibrary

/** The bytes as two-digit upper-case hex, separated by a space when [hasSpace]. */
fun ByteArray.toHexString(hasSpace: Boolean = true): String =
    joinToString(if (hasSpace) " " else "") { String.format("%02X", it.toInt() and 0xFF) }

/** The four bytes from [offset] as a big-endian signed 32-bit number. */
fun ByteArray.readInt32BE(offset: Int = 0): Int =
    ((this[offset].toInt() and 0xFF) shl 24) or
        ((this[offset + 1].toInt() and 0xFF) shl 16) or
        ((this[offset + 2].toInt() and 0xFF) shl 8) or
        (this[offset + 3].toInt() and 0xFF)
