/*
 * Holds an Id and a Url; instances with equal strings compare equal.
 */
package com.melnevel.globalapp.core

data class DeviceLogsGuid(
    val Id: String,
    val Url: String
)
