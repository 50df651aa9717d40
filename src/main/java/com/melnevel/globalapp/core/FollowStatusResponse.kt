/*
 * Holds an Int status, a message and a single Int data value.
 */
package com.melnevel.globalapp.core

data class FollowStatusResponse(
    val status: Int,
    val msg: String,
    val data: Int
)
