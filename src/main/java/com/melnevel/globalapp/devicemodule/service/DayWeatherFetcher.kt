/*
 * Fetches the daily forecast for the shared location and keeps the first three days as DayWeather
 * entries in a shared reference, storing any failure in the exception reference instead. It also
 * saves the first day's max and min on the handler, where the current weather fetch reads them.
 */
package com.melnevel.globalapp.devicemodule.service

import android.location.Location
import com.melnevel.blelib.bean.DayWeather
import com.melnevel.globalapp.core.GetWeatherForecastRequestBean
import com.melnevel.globalapp.core.NewApiService
import kotlin.jvm.internal.Ref

internal class DayWeatherFetcher(
    private val dayWeatherList: Ref.ObjectRef<List<DayWeather>?>,
    private val service: NewApiService,
    private val mLocation: Ref.ObjectRef<Location?>,
    private val exception: Ref.ObjectRef<Exception?>,
    private val handler: DeviceBleManagerHandler
) : () -> Unit {
    override fun invoke() {
        try {
            val list = GetWeatherForecastRequestBean(
                lng = mLocation.element!!.longitude,
                lat = mLocation.element!!.latitude
            ).run {
                service.getWeatherForecast(this).execute().body()!!.data
            }.take(3).map {
                DayWeather(
                    weatherIndex = it.condCode.toInt(),
                    maxTemp = it.tmpMax.toInt(),
                    minTemp = it.tmpMin.toInt(),
                    rainProb = it.pop.toInt(),
                    data = it.date
                )
            }
            // An empty forecast makes first() throw, which lands in the exception reference and
            // leaves the list unset.
            handler.max = list.first().maxTemp
            handler.min = list.first().minTemp
            dayWeatherList.element = list
        } catch (e: Exception) {
            exception.element = e
        }
    }
}
