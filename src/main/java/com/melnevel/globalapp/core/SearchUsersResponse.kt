/*
 * Wraps a non-null SearchUsers payload together with a numeric code and a message string.
 */
package com.melnevel.globalapp.core

data class SearchUsersResponse(
    val code: Int,
    val message: String,
    val data: SearchUsers
)
