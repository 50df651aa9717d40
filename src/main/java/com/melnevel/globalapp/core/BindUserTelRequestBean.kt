package com.melnevel.globalapp.core

//用户绑定手机号请求数据
data class BindUserTelRequestBean(
    val memberid: String,
    val tel: String,
    val code : String
)
