/*
 * Pairs a numeric code and message with a non-null AddFollowResponseBean payload.
 */
package com.melnevel.globalapp.core

data class AddFollowResponse (
    val code: Int,
    val message: String,
    val data: AddFollowResponseBean
)
