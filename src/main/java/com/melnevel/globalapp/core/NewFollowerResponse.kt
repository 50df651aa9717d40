/*
 * Response carrying a status code and message, plus a NewFollowerBean with the follower count.
 */
package com.melnevel.globalapp.core

data class NewFollowerResponse(
    val code: Int,
    val message: String,
    val data: NewFollowerBean
)
