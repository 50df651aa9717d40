package com.melnevel.globalapp.core

/**
 * 月骑行榜单数据
 */
data class MonthRideRankingStatistics(
    val monthAvgDistance: Double, // 本月月平均里程
    val monthAvgSpeed: Double,    // 本月月平均速度
    val monthAvgMin: Int,         // 本月月平均骑行时间(分钟)
    val monthMemberRankingList: List<MonthRankingItem>?, // 月骑行排行榜
    val monthMemberRankingInfo: MonthRankingItem?  // 月骑行排名
)
