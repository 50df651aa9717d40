/*
 * Wraps raw ByteArray data with a numeric code and a message.
 */
package com.melnevel.globalapp.core

data class GenerateActivityFileResponse(
    val code: Int,
    val message: String,
    val data: ByteArray
)
