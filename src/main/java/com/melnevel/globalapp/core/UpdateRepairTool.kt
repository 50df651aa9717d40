/*
 * Groups a device name with firmware details: DFU image, integer type and URL.
 */
package com.melnevel.globalapp.core

data class UpdateRepairTool(
    val deviceName: String,
    val dfuImage: String,
    val firmwareType: Int,
    val firmwareUrl: String
)
