/*
 * Mutable state for sending a route plan file in packs: the next pack index, a running count of
 * bytes sent, the buffer, and flags for the last pack and success.
 */
package com.melnevel.blelib.bean

import java.io.ByteArrayOutputStream

class SendRoutePlanFileBean(
    /**
     * 是否是最后一包
     */
    var isLastPack: Boolean = false,
    /**
     * 文件ID
     */
    var id: Long = 0L,
    /**
     * 文件类型
     */
    var fileType: String = "",
    /**
     *  要发送到第几包
     */
    var index: Int = 0,
    /**
     * 发送流
     */
    var sendByteArray: ByteArrayOutputStream = ByteArrayOutputStream(),
    /**
     * 已发送文件流的长度
     */
    var sentFileBytesSize: Int = 0,
    /**
     * 是否发送成功
     */
    var isSuccess: Boolean = true
) {
}
