/*
 * Pairs an Int status and msg with a list of DeviceBindingInfo entries.
 */
package com.melnevel.globalapp.core

data class DeviceBindingResponse(
    val status: Int,
    val msg: String,
    val data: List<DeviceBindingInfo>
)
