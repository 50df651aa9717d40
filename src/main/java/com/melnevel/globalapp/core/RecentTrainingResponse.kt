package com.melnevel.globalapp.core

// 外层返回包装类
data class RecentTrainingResponse(
    val code: Int,
    val message: String,
    val data: List<RecentTrainingBean>
)
