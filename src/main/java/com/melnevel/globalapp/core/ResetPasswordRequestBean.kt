package com.melnevel.globalapp.core

// 重置账号密码
data class ResetPasswordRequestBean constructor(
    val userName: String,
    val password: String,
    val code: String  // 校验码
)
