/*
 * Wraps a DefaultConfig with an integer status and a message string.
 */
package com.melnevel.globalapp.core

data class DefaultConfigResponse(
    val status: Int,
    val msg: String,
    val data: DefaultConfig
)
