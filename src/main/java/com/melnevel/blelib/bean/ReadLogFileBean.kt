/*
 * Mutable holder pairing a file ID with a byte buffer and an optional log_msg.
 */
package com.melnevel.blelib.bean

import java.io.ByteArrayOutputStream

class ReadLogFileBean(
    var fileID: Long = 0L,
    var fitByteArray: ByteArrayOutputStream = ByteArrayOutputStream(),
    var logMsg: Log.log_msg? = null
)
