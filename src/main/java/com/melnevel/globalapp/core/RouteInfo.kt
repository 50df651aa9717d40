package com.melnevel.globalapp.core

/**
 * 路线规划 - 单条路线信息
 */
data class RouteInfo(
    val roadId: Int,
    val title: String?,
    val createTimestamp: Long,
    val createTime: String,
    val distance: Double,
    val thumbnail: String?,
    val rectangleThumbnail: String?,
    val sourceType: Int,
    var isCollect: Int,
    val region: String?,
    val hotNum : Int,
    val totalAscent : Int?,
    val totalDecline : Int?,
    var isPraise : Int? = null,
    var totalPraise : Int,
    var newMemberAvatar : MutableList<String>? = null,
    val officialAuthentication : Boolean
)
