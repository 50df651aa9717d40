/*
 * Holds an integer status, a message and a list of UploadedFileInfo entries.
 */
package com.melnevel.globalapp.core

data class UploadedFileInfoReponse(
    val status: Int,
    val msg: String,
    val data: List<UploadedFileInfo>
)
