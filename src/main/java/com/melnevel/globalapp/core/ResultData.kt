/*
 * Generic wrapper carrying a status code, a message and a payload of type T.
 */
package com.melnevel.globalapp.core

data class ResultData<out T>(
    val code: Int,
    val message: String,
    val data: T
)
