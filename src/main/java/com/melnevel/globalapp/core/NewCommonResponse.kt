/*
 * Immutable response pairing a status code and message with a nullable Boolean payload.
 */
package com.melnevel.globalapp.core

data class NewCommonResponse(
    val code: Int,
    val message: String,
    val data: Boolean?
)
