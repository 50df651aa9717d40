/*
 * Wraps an UploadActivityResult together with a numeric code and a message.
 */
package com.melnevel.globalapp.core

data class UploadActivityResponse(
    val code: Int,
    val message: String,
    val data: UploadActivityResult
)
