package com.melnevel.globalapp.core

// 2. 注册返回体
data class RegisterResponseBean(
    val code: Int,
    val message: String,
    val data: UserInformation
)
