/*
 * Wraps a list payload with a message and code, and is Serializable as a whole.
 */
package com.melnevel.globalapp.base

import java.io.Serializable

data class BasePagingResponseBean2<T>(
    val data: List<T>,
    val message: String,
    val code: Int
) : Serializable
