/*
 * Carries a numeric code, a message and a Boolean result, all required.
 */
package com.melnevel.globalapp.core

data class UpdateLiveTrackResponse(
    val code: Int,
    val message: String,
    val data: Boolean,
    )
