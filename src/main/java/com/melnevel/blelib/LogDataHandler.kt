package com.melnevel.blelib

/**
 * Frames are accepted and dropped; nothing is stored or forwarded.
 */
internal object LogDataHandler : (ByteArray?) -> Unit {
    override fun invoke(p1: ByteArray?) {
        // Received log data is ignored.
    }
}
