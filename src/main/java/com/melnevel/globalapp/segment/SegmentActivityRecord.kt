package com.melnevel.globalapp.segment

// 分段活动记录数据类
data class SegmentActivityRecord(
    val rideId: Long,
    val rideStartTime: String,
    val rideTotalTime: Int
)
