package com.melnevel.globalapp.core

/**
 * QQ登录返回 Bean
 */
data class SignQQResponse(
    val code: Int,
    val message: String,
    val data: SignQQInfo
)
