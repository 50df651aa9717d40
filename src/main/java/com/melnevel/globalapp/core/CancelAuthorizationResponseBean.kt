/*
 * Immutable holder whose data payload is a plain String, alongside msg and an Int status.
 */
package com.melnevel.globalapp.core

data class CancelAuthorizationResponseBean(
    val data: String,
    val msg: String,
    val status: Int
)
