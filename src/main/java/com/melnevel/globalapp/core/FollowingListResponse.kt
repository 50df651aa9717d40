/*
 * Wraps a Following payload with a numeric code and a message.
 */
package com.melnevel.globalapp.core

data class FollowingListResponse(
    val code: Int,
    val message: String,
    val data: Following
)
