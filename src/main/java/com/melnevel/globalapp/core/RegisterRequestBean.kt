package com.melnevel.globalapp.core

// 1. 注册请求体
data class RegisterRequestBean(
    val username: String,
    val password: String,
    val code: String // 验证码
)
