/*
 * Wraps one MinAppVerByFirmware payload with an integer status and message text.
 */
package com.melnevel.globalapp.core

data class MinAppVerByFirmwareResponse(
    val status: Int,           // 状态码
    val msg: String,           // 状态信息
    val data: MinAppVerByFirmware// 响应数据
)
