package com.melnevel.globalapp.util.data_collection

/**
 * source : app标识
 * rideId：id
 * rideDistance: int 距离信息
 * rideTime:int 时间信息
 * avgSpeed:int 平均速度
 * avgHeartrate：int 心率
 * avgCad :int 踏频
 * avgPower :int 功率
 * totalAscent :int 累计爬升
 * avgTemperature：int 平均温度
 * phoneBrand:string
 * deviceName: string
 * deviceVersion:string
 * startTimeval
 * type
 */
data class SportEventBean(
    val source: Int,
    val rideId: Int,
    val rideDistance: Int?,
    val rideTime: Int?,
    val avgSpeed: Int?,
    val avgHeartrate: Int?,
    val avgCad: Int?,
    val avgPower: Int?,
    val totalAscent: Int?,
    val avgTemperature: Int?,
    val phoneBrand: String?,
    val deviceName: String?,
    val deviceVersion: String?,
    val startTimeval: Long,
    val type: Int,
)
