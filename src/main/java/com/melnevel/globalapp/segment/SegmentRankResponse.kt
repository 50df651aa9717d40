package com.melnevel.globalapp.segment

/**
 * 线段排行榜响应
 *
 * @property total 总数
 * @property items 排行榜数据
 */
data class SegmentRankResponse(
    val total: Int,
    val items: List<SegmentRecord>
)
