/*
 * Immutable response pairing a status code and message with a non-null string payload.
 */
package com.melnevel.globalapp.core

data class NewDefaultConfigResponse(
    val code: Int,
    val message: String,
    val data: String
)
