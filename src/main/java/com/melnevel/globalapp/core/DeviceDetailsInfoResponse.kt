/*
 * Pairs an Int code and message with one DeviceDetailsInfo held in data.
 */
package com.melnevel.globalapp.core

data class DeviceDetailsInfoResponse(
    val code: Int,
    val message: String,
    val data: DeviceDetailsInfo
)
