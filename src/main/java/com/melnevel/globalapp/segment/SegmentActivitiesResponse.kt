package com.melnevel.globalapp.segment

// 用于分页显示的分段活动响应数据类
data class SegmentActivitiesResponse(
    val total: Int,
    val items: List<SegmentActivityRecord>
)
