/*
 * Wraps a list of WeatherForecastBean entries with a status code and message text.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.WeatherForecastBean

data class WeatherForecastResponse(
    val status: Int,
    val msg: String,
    val data: List<WeatherForecastBean>
)
