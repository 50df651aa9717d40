/*
 * Holds current weather readings as Strings. As a data class, it gets equals, hashCode, copy and
 * toString from its fields.
 */
package com.melnevel.globalapp.devicemodule.bean

data class WeatherNowBean(
    val condCode: String,
    val fl: String, // feel like
    val pres: String,
    val tmp: String,
    val utcTime: String,
    val windDeg: String,
    val windSpd: String
)
