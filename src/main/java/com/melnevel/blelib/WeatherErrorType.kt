package com.melnevel.blelib

/**
 * Why the phone could not send the weather the device asked for.
 */
enum class WeatherErrorType {
    LocationPermissionError, LocationFailed, NetworkTimeout, NetworkError
}
