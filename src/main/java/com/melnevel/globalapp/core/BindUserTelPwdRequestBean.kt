package com.melnevel.globalapp.core

//用户手机设置密码请求数据
data class BindUserTelPwdRequestBean(
    val memberid: String,
    val tel: String,
    val password: String,
    val code : String
)
