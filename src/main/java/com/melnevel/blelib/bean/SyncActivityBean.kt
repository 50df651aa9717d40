/*
 * Mutable state for receiving an activity file: its ID, the buffered bytes and their size count,
 * match and fix flags, and a reacquire counter.
 */
package com.melnevel.blelib.bean

import java.io.ByteArrayOutputStream

class SyncActivityBean(
    var fileID: Long = 0L,
    var fitByteArray: ByteArrayOutputStream = ByteArrayOutputStream(),
    var currentFitSize: Int = 0,
    @Deprecated("废弃了")
    var isCheckFileIntegrity: Boolean = false,
    var isFileIdMatched: Boolean = false,
    var reacquire4kTimes: Int = 0,
    var hasBeenFixed: Boolean = false
) {
}
