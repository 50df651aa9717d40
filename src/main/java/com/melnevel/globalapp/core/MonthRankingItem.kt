package com.melnevel.globalapp.core

/**
 * 月榜单
 */
data class MonthRankingItem(
    var index: Int,
    var memberId: Int,
    var nickName: String,      // 用户昵称
    var avatar: String,      // 用户头像
    var gender: Int,    // 性别
    var areaId: Int,    // 区域Id
    var parentAreaId: Int,    // 父区域id
    var areaName: String,    // 区域名
    var parentAreaName: String, // 父地区名称
    var totalDistance: Double,    // 月骑行里程
    var totalMovingTime: Int    // 月骑行时间
)
