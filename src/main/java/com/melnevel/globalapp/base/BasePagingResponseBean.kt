package com.melnevel.globalapp.base

import java.io.Serializable

/**
 * Paged response bean
 *
 * @param data data list
 * @param msg message
 * @param status response status
 */
data class BasePagingResponseBean<T>(
    val data: List<T>,
    val msg: String,
    val status: Int
) : Serializable
