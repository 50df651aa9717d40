/*
 * Relays weather request outcomes to the device: each failure becomes a WeatherErrorType message
 * and success sends the data. Requests are enqueued with empty callbacks, so their results are
 * ignored, and nothing is sent while the manager is null.
 */
package com.melnevel.globalapp.devicemodule.service

import android.location.Location
import com.melnevel.blelib.WeatherErrorType
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.globalapp.common.LogUtils
import java.io.InterruptedIOException

class WeatherProgressListener(private val handler: DeviceBleManagerHandler) : DeviceBleManagerHandler.OnRequestWeatherProgressListener {
    override fun onLocationPermissionError() {
        handler.manager?.sendWeatherError(WeatherErrorType.LocationPermissionError)
            ?.enqueue { _, _, _ -> }
    }

    override fun onLocationFailed() {
        handler.manager?.sendWeatherError(WeatherErrorType.LocationFailed)?.enqueue { _, _, _ -> }
    }

    override fun onLocation(location: Location) {
        // Location is only logged; nothing goes to the device.
        LogUtils.i("Weather Location $location")
    }

    override fun onNetworkException(exception: Exception) {
        // InterruptedIOException, which covers socket timeouts, is reported as a timeout; any
        // other exception is reported as a general network error.
        when (exception) {
            is InterruptedIOException -> handler.manager?.sendWeatherError(WeatherErrorType.NetworkTimeout)
                ?.enqueue { _, _, _ -> }
            else -> handler.manager?.sendWeatherError(WeatherErrorType.NetworkError)?.enqueue { _, _, _ -> }
        }
    }

    override fun onEnvironmentInformationSuccess(weatherData: WeatherData) {
        handler.manager?.sendWeatherInformation(weatherData)?.enqueue { _, _, _ -> }
    }
}
