/*
 * Fetches current weather for the shared location with a blocking network call. It writes the
 * result, or any exception, into shared references instead of returning it, so the caller checks
 * them after invoke returns.
 */
package com.melnevel.globalapp.devicemodule.service

import android.location.Location
import com.melnevel.blelib.bean.CurrentWeather
import com.melnevel.globalapp.core.GetWeatherForecastRequestBean
import com.melnevel.globalapp.core.NewApiService
import kotlin.jvm.internal.Ref

internal class CurrentWeatherFetcher(
    private val currentWeather: Ref.ObjectRef<CurrentWeather?>,
    private val service: NewApiService,
    private val mLocation: Ref.ObjectRef<Location?>,
    private val exception: Ref.ObjectRef<Exception?>,
    private val handler: DeviceBleManagerHandler
) : () -> Unit {
    override fun invoke() {
        try {
            val data = GetWeatherForecastRequestBean(
                lng = mLocation.element!!.longitude,
                lat = mLocation.element!!.latitude
            ).run {
                // A missing location or a null response body throws here, and the catch below
                // stores that exception.
                service.getWeatherNow(this).execute().body()!!.data
            }
            // Max and min are read from the handler, where the day forecast fetch stores them, so
            // they hold whatever that fetch last set.
            currentWeather.element = CurrentWeather(
                currentWeather = data.condCode.toInt(),
                currentTemp = data.tmp.toInt(),
                maxTemp = handler.max,
                minTemp = handler.min,
                time = data.utcTime,
                windDeg = data.windDeg,
                windSpeed = data.windSpd
            )
        } catch (e: Exception) {
            exception.element = e
        }
    }
}
