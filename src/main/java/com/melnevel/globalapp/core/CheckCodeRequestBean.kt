package com.melnevel.globalapp.core

//验证验证码请求数据类
data class CheckCodeRequestBean(
    val key: String,
    val code: String
)
