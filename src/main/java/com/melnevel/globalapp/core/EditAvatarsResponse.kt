/*
 * Immutable response with an integer code and a message, whose data payload is a single String.
 */
package com.melnevel.globalapp.core

data class EditAvatarsResponse(
    val code: Int,
    val message: String,
    val data: String
)
