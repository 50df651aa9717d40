/*
 * Pairs an Int code and message with one DeviceInfo held in data.
 */
package com.melnevel.globalapp.core

data class DeviceInfoResponse(
    val code: Int,
    val message: String,
    val data: DeviceInfo
)
