package com.melnevel.blelib.bean

/**
 * ble协议天气（当天天气）对应的bean
 *
 * @param currentWeather    当天天气
 * @param currentTemp   实时温度
 * @param maxTemp    最高温度
 * @param minTemp    最低温度
 * @param time  日出日落时间，格式如"2024-01-01 06:01:02"
 * @param windDeg    风向（非负数方向角
 * @param windSpeed  风力（非负数速度
 */
data class CurrentWeather(
    val currentWeather: Int, //当天天气
    val currentTemp: Int, //实时温度
    val maxTemp: Int, //最高温度
    val minTemp: Int, //最低温度
    val time: String, //日出日落时间，格式如"2024-01-01 06:01:02"
    val windDeg: String, //风向（非负数方向角
    val windSpeed: String //风力（非负数速度
)
