/*
 * Immutable holder of a Data payload, a msg text and an integer status.
 */
package com.melnevel.globalapp.core

data class UserDetailResponseBean(
    val data: Data,
    val msg: String,
    val status: Int
)
