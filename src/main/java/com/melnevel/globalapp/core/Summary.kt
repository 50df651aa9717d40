package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Serializable, so every property added here must also be serializable. Nullable properties
 * without defaults, such as exerciseType and status, still have to be passed explicitly, even as
 * null.
 */
data class Summary(
    val memberId: Int,
    val createTimestamp: Long,//骑行活动的时间戳
    val createTime: String,//骑行活动的时间
    val descr: String?,//路书描述
    val distance: Double,//骑行距离
    val endPosLat: Double,//骑行结束点的纬度
    val endPosLon: Double,//骑行结束点的经度
    val isCollect: Int,//是否被收藏
    val roadId: Int,//骑行的路书id
    val startPosLat: Double,//骑行开始点的纬度
    val startPosLon: Double,//骑行开始点的经度
    val title: String,//路书标题
    val nickName: String? = null,//作者昵称
    val avatar: String? = null,//用户的头像
    val sourceType: Int,//路书来源
    val region: String? = null,//骑行地区
    val startPlace: String? = null,//骑行开始的点
    val endPlace: String? = null,//骑行活动结束的点
    val totalAscent: Double? = null,//总骑行爬坡
    val totalDecline: Double? = null,//总骑行坡降
    val exerciseType: Int?,//骑行活动类型
    val status: Int?,//路书的状态
    val roadBookType: Int?,//路书的类型
    val roadSurfaceStatusType: Int?//路面状况
) : Serializable
