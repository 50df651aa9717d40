/*
 * Holds one hourly weather entry with every field as a String, so callers must parse numbers and
 * the time text themselves.
 */
package com.melnevel.globalapp.devicemodule.bean

data class WeatherHourlyBean(
    val condCode: String,
    val pop: String,
    val pres: String,
    val time: String, //String(yyyyMMddHHmmss)
    val tmp: String,
    val utcTime: String,
    val windDeg: String,
    val windSpd: String
)
