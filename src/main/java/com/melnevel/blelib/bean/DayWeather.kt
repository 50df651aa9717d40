package com.melnevel.blelib.bean

/**
 * ble协议天气（单日天气）对应的bean
 *
 * @param weatherIndex    天气信息对应的天气种类
 * @param maxTemp   最高温度
 * @param minTemp    最低温度
 * @param rainProb    降雨概率
 * @param data  日期，格式如"2024-01-01 06:01:02"
 */
data class DayWeather(
    val weatherIndex: Int,
    val maxTemp: Int,
    val minTemp: Int,
    val rainProb: Int,
    val data: String
)
