/*
 * Longitude comes before latitude, so positional constructor arguments follow that order.
 */
package com.melnevel.globalapp.core

data class GetWeatherForecastRequestBean(
    val lng: Double,
    val lat: Double
)
