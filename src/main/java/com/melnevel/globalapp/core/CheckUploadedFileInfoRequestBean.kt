/*
 * Wraps a non-null List of file name Strings; an empty list is still accepted.
 */
package com.melnevel.globalapp.core

data class CheckUploadedFileInfoRequestBean(
    val fileName: List<String>
)
