/*
 * Groups four non-null strings: fileId, fileName, title and description.
 */
package com.melnevel.globalapp.core

data class UploadOssGenerateRoutesRequestBean(
    val fileId: String,
    val fileName: String,
    val title: String,
    val description: String,
)
