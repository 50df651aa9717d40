/*
 * Mutable state for sending a workout file: its ID, a byte buffer, and whether the current pack is
 * the last one.
 */
package com.melnevel.blelib.bean

import java.io.ByteArrayOutputStream

class SendWorkoutFileBean(
    /**
     * 是否是最后一包
     */
    var isLastPack: Boolean = false,
    /**
     * 文件ID
     */
    var id: Long = 0L,
    /**
     * 发送流
     */
    var sendByteArray: ByteArrayOutputStream = ByteArrayOutputStream(),
) {
}
