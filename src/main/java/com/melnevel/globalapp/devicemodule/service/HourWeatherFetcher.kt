/*
 * Fetches hourly weather for the shared location with a blocking call, keeps the first four hours
 * as HourWeather entries and puts them in a shared reference. Any failure, such as a missing
 * location or null body, is stored in the exception reference instead, leaving the list unset.
 */
package com.melnevel.globalapp.devicemodule.service

import android.location.Location
import com.melnevel.blelib.bean.HourWeather
import com.melnevel.globalapp.core.GetWeatherForecastRequestBean
import com.melnevel.globalapp.core.NewApiService
import kotlin.jvm.internal.Ref

internal class HourWeatherFetcher(
    private val hourWeatherList: Ref.ObjectRef<List<HourWeather>?>,
    private val service: NewApiService,
    private val mLocation: Ref.ObjectRef<Location?>,
    private val exception: Ref.ObjectRef<Exception?>
) : () -> Unit {
    override fun invoke() {
        try {
            val list = GetWeatherForecastRequestBean(
                lng = mLocation.element!!.longitude,
                lat = mLocation.element!!.latitude
            ).run {
                // A response with fewer than four hours gives a shorter list rather than an error.
                service.getWeatherHourly(this).execute().body()!!.data.take(4).map {
                    HourWeather(
                        weatherIndex = it.condCode.toInt(),
                        temp = it.tmp.toInt(),
                        rainProb = it.pop.toInt(),
                        time = it.utcTime,
                        windDeg = it.windDeg,
                        windSpeed = it.windSpd
                    )
                }
            }
            hourWeatherList.element = list
        } catch (e: Exception) {
            exception.element = e
        }
    }
}
