/*
 * Wraps a single Url string in a data class with value-based equality.
 */
package com.melnevel.globalapp.core

data class DeviceConnectUrl(
    val Url: String
)
