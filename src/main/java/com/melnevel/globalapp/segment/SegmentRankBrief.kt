package com.melnevel.globalapp.segment

/**
 * 线段的性别和参与人数
 */
data class SegmentRankBrief(
    val gender: Int, // 性别
    val num: Int // 参与人数
)
