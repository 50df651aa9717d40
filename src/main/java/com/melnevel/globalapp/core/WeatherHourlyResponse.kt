package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.WeatherHourlyBean

/**
 * 小时预报响应模型
 */
data class WeatherHourlyResponse(
    val status: Int,
    val msg: String,
    val data: List<WeatherHourlyBean>
)
