package com.melnevel.globalapp.core

/**
 * 上传文件响应
 */
data class UploadFileResponse(
    val status: Int,
    val msg: String,
    val data: RideId
)
