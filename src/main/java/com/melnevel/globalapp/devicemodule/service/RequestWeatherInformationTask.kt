/*
 * Finds a location and then downloads the daily, hourly and current weather for it, reporting each
 * stage to the listener. Location comes from up to ten polling rounds, and the weather comes from
 * three parallel fetcher threads that share the location ref and one exception ref, with the whole
 * fetch attempted at most twice. The method blocks, through sleeps and joins, so it is meant to
 * run on a worker thread.
 */
package com.melnevel.globalapp.devicemodule.service

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.melnevel.blelib.bean.AirPressure
import com.melnevel.blelib.bean.CurrentWeather
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.globalapp.core.NewApiService
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

/**
 * @Title: RequestWeatherInformationTask
 * @Package com.melnevel.globalapp.devicemodule.service
 */
class RequestWeatherInformationTask(
    private val onRequestWeatherProgressListener: DeviceBleManagerHandler.OnRequestWeatherProgressListener,
    private val locationManager: LocationManager,
    private val provider: String,
    private val handler: DeviceBleManagerHandler
) : () -> Unit {
    override fun invoke() {

        val locationRef = Ref.ObjectRef<Location?>()
        val locationListener = WeatherLocationListener(locationRef)
        //先获取定位 重复10次
        for (i in 0 until 10) {
            // All ten rounds run even after a location is found, but the one-second sleep happens
            // only in rounds where the last known location is null.
            locationRef.element = locationManager.getLastKnownLocation(provider)
            if (locationRef.element == null) {
                // The update is delivered on the main looper, so the sleep only gives it time to
                // arrive if this method runs on another thread.
                locationManager.requestSingleUpdate(
                    provider,
                    locationListener,
                    Looper.getMainLooper()
                )
                Thread.sleep(1000L)
            }
        }
        // The listener is removed after polling, whether or not a location was found.
        locationManager.removeUpdates(locationListener)


        // Without a location, the task reports the failure and ends before any network call.
        if (locationRef.element == null) {
            onRequestWeatherProgressListener.onLocationFailed()
            return
        } else {
            onRequestWeatherProgressListener.onLocation(locationRef.element!!)
        }


        //获取当地天气

        val newApiService = NewApiService.create(5)

        val dayWeatherDataListRef = Ref.ObjectRef<List<WeatherData.DayWeather>?>()
        val hourlyWeatherDataListRef = Ref.ObjectRef<List<WeatherData.HourlyWeather>?>()
        val currentWeatherDataRef = Ref.ObjectRef<CurrentWeather?>()
        val exceptionRef = Ref.ObjectRef<Exception?>()

        var weatherData: WeatherData? = null

        // There are at most two attempts, and the second is skipped once the first has built
        // weatherData. The refs are not reset between attempts, so a value set on the first
        // attempt still counts on the second.
        for (i in 0 until 2) {
            if (weatherData != null) {
                continue
            }

            val dayWeatherThread =
                thread(
                    block = DayWeatherFetcher(
                        dayWeatherDataListRef,
                        newApiService,
                        locationRef,
                        exceptionRef,
                        handler
                    )
                )

            val hourWeatherThread =
                thread(
                    block = HourWeatherFetcher(
                        hourlyWeatherDataListRef,
                        newApiService,
                        locationRef,
                        exceptionRef
                    )
                )

            val currentWeatherThread =
                thread(
                    block = CurrentWeatherFetcher(
                        currentWeatherDataRef,
                        newApiService,
                        locationRef,
                        exceptionRef,
                        handler
                    )
                )
            // All three threads must finish before their refs are read; otherwise a result could
            // still be missing.
            dayWeatherThread.join()
            hourWeatherThread.join()
            currentWeatherThread.join()

            if (dayWeatherDataListRef.element != null && hourlyWeatherDataListRef.element != null && currentWeatherDataRef.element != null) {
                weatherData = WeatherData(
                    dayWeatherDataListRef.element!!,
                    hourlyWeatherDataListRef.element!!,
                    currentWeatherDataRef.element!!,
                    AirPressure(0x3E8)
                )
            }
        }

        // If the attempts fail but no fetcher stored an exception, no listener method is called.
        if (weatherData == null) {
            exceptionRef.element?.run {
                printStackTrace()
                onRequestWeatherProgressListener.onNetworkException(this)
            }
        } else {
            onRequestWeatherProgressListener.onEnvironmentInformationSuccess(weatherData)
        }
    }
}
