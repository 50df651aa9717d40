/*
 * Holds one recent ride record as immutable values, with nullable start time, GPS coordinates and
 * thumbnail.
 */
package com.melnevel.globalapp.core

/**
 * Generated equality and copy cover all eleven constructor fields, including isOfficial.
 */
data class RecentActivityBean(
    val rideID: Int,
    val title: String,
    val startTime: String?, // API 返回的是 string，如果是 null 要处理
    val rideDistance: Int,
    val recordTime: Int,
    val avgSpeed: Double,
    val gpsCoords: String?,
    val status: Int,
    val exerciseType: Int,
    val thumbnail: String?, // 缩略图
    val isOfficial: Boolean
)
