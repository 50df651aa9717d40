/*
 * Wraps an ActivityGuid payload with an integer status and a message.
 */
package com.melnevel.globalapp.core

data class ActivityGuidResponse(
    val status: Int,
    val msg: String,
    val data: ActivityGuid
)
