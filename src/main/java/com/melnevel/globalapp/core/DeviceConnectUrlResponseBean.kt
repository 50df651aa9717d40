/*
 * Pairs an Int status and msg with one DeviceConnectUrl held in data.
 */
package com.melnevel.globalapp.core

data class DeviceConnectUrlResponseBean(
    val status: Int,
    val msg: String,
    val data: DeviceConnectUrl
)
