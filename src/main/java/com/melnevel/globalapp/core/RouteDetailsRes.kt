package com.melnevel.globalapp.core

/**
 * Deprecated holder of an integer code, a RouteDetail and a message.
 */
@Deprecated("废弃")
data class RouteDetailsRes(
    val code: Int,
    val `data`: RouteDetail,
    val message: String
)
