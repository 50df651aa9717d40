/*
 * Immutable record of a device's Name, ManufactureData, Macuuid and snCode, whose three version
 * strings default to null when omitted.
 */
package com.melnevel.globalapp.core

data class DeviceBindingRequestInfo(
    val Name: String,
    val ManufactureData: String,
    val Macuuid: String,
    val snCode: String,
    val deviceMcuVersion: String? = null,
    val deviceAppVersion: String? = null,
    val deviceBootVersion: String? = null
)
