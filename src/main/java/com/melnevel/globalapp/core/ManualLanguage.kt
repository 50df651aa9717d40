package com.melnevel.globalapp.core

import androidx.annotation.Keep

/**
 * name : 语言名称
 * fileName : 文件名称
 * fileUrl : 语言说明书图片地址
 */
@Keep
data class ManualLanguage (
    val languagePicture: String,
    val name: String,
    val fileName: String,
    val fileUrl: String
)
