/*
 * Immutable holder of a string data value, a message and a code.
 */
package com.melnevel.globalapp.core

data class CreateGroupTrackResponse(
    val data: String,
    val message: String,
    val code: Int
)
