package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.v3.FAQBean

//Help Center
data class GetHelpListResponse(
    val status: Int,
    val msg: String,
    val data: List<FAQBean>
)
