/*
 * Holds a status code, a message and a list of uploaded-file entries.
 */
package com.melnevel.globalapp.core

data class UploadedFileInfoResponse(
    val status: Int,
    val msg: String,
    val data: List<UploadedFileInfo>
)
