package com.melnevel.globalapp.core

// 我的骑行全部记录-子项
data class RideActivity(
    val rideId: Int,
    val startTime: String,
    val rideDistance: Int,
    val totalAscent: Int,
    val recordTime: Int,
    val calorie: Int,
    val gpsCoords: String,
    val fraction: Double,
    val status: Int,
    val exerciseType: Int,
    val thumbnail: String  // 封面地址
)
