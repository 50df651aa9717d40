package com.melnevel.globalapp.core

// 外层返回包装类
data class RecommendUsersResponse(
    val code: Int,
    val message: String,
    val data: List<RecommendUser>
)
