/*
 * Holds an integer status, a message and an optional data string.
 */
package com.melnevel.globalapp.core

data class ErrorBean(
    val status: Int,
    val msg: String,
    val data: String?,
)
