package com.melnevel.blelib.bean

/**
 * 天气数据
 */
data class WeatherData(
    val threeDayWeather: MutableList<DayWeather>? = null,
    val threeHourWeather: MutableList<HourWeather>? = null,
    val currentWeather: CurrentWeather? = null,
    val airPressure: AirPressure? = null,
    val ephemerisData: Ephemeris? = null
)
