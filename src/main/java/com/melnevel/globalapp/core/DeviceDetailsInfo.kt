/*
 * Immutable pair of an appVersion string and a data string.
 */
package com.melnevel.globalapp.core

data class DeviceDetailsInfo(
    val appVersion: String,
    val data: String
)
