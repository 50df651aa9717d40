package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.v3.PrivateLetterListBean

//private letter List
data class GetLetterResponse(
    val status: Int,
    val msg: String,
    val data: PrivateLetterListBean
)
