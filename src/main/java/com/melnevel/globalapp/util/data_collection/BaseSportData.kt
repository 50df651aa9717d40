package com.melnevel.globalapp.util.data_collection

/**
 * 开始记录
 * source : 来源 （0-iphone,1-android，2-码表，3-同步
 * rideId ： 记录ID
 * ride_distance ： 距离（精确小数点后一位，乘以10）
 * ride_time : 运动时间
 * avg_speed ： 平均速度（精确小数点后两位，乘以100）
 * avg_heartrate ： 平均心率
 * avg_cad ： 平均踏频
 * avg_power : 平均功率
 * total_ascent : 累计爬升
 * avg_temperature ： 平均温度（摄氏度，精确小数点后一位，乘以10）
 * phone_brand ： 手机品牌
 * deviceName ： 码表型号
 * deviceVersion ： 码表版本
 * startTimeval : 开始记录的毫秒值
 */
data class BaseSportData(
    val source: Int,
    val rideId: Int,
    val rideDistance: Int,
    val rideTime: Int,
    val avgSpeed: Int,
    val avgHeartrate: Int,
    val avgCad: Int,
    val avgPower: Int,
    val totalAscent: Int,
    val avgTemperature: Int,
    val phoneBrand: String,
    val deviceName: String,
    val deviceVersion: String,
    val startTimeval: Long,
)
