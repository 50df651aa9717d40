/*
 * Immutable data class holding one weather index, temperature, rain probability, time string and
 * wind strings.
 */
package com.melnevel.blelib.bean

data class HourWeather(
    val weatherIndex: Int,
    val temp: Int,
    val rainProb: Int,
    val time: String,
    val windDeg: String,
    val windSpeed: String
)
