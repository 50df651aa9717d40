/*
 * Holds one forecast entry, keeping every field, including the date and both temperature bounds,
 * as a String.
 */
package com.melnevel.globalapp.devicemodule.bean

data class WeatherForecastBean(
    val condCode: String,
    val date: String,
    val pop: String,
    val tmpMax: String,
    val tmpMin: String,
    val tz: String
)
