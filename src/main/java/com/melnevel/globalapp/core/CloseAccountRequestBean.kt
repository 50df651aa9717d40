package com.melnevel.globalapp.core

//注销账戶請求參數
data class CloseAccountRequestBean(
    val memberid: String,
    val password: String,
)
