/*
 * Groups a code, a message and a FirmwareData payload, all three required.
 */
package com.melnevel.globalapp.core

data class GetFirmwareCheckResponse(
    val code: Int,
    val message: String,
    val data: FirmwareData
)
