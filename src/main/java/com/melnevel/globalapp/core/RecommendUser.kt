package com.melnevel.globalapp.core

// 推荐关注 - 单个用户数据
data class RecommendUser(
    val memberId: Int,
    val nickName: String,
    val avatar: String,
    val totalRideDistance: Int,
    val totalRideNum: Int,
    val gender: Int
)
