/*
 * Wraps a single WeatherNowBean with a status code and message text.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.WeatherNowBean

data class WeatherNowResponse(
    val status: Int,
    val msg: String,
    val data: WeatherNowBean
)
