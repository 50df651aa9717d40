/*
 * Groups optional weather sections into one value; each defaults to null.
 */
package com.melnevel.blelib.bean

/**
 * 天气数据
 */
data class WeatherData(
    val threeDayWeather: List<DayWeather>? = null,
    val threeHourWeather: List<HourWeather>? = null,
    val currentWeather: CurrentWeather? = null,
    val airPressure: AirPressure? = null,
    val ephemerisData: Ephemeris? = null
) {
    typealias DayWeather = com.melnevel.blelib.bean.DayWeather
    /**
     * Alias names the element type used by threeHourWeather.
     */
    typealias HourlyWeather = HourWeather
}
