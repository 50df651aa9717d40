/*
 * Pairs an ossName and fileName for an uploaded activity with an isFix flag.
 */
package com.melnevel.globalapp.core

data class UploadActivityByOssRequestBean(
    val ossName: String,
    val fileName: String,
    val isFix: Boolean
)
