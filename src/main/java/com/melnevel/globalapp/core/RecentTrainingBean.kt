package com.melnevel.globalapp.core

// 最近训练 - 单条数据
data class RecentTrainingBean(
    val id: Long,
    val title: String,
    val totalTime: Int,          // 训练时长
    val type: Int,               // 运动类型
    val createTimestamp: Long,   // 创建时间戳
    val thumbnail: String?       // 训练封面/缩略图
)
