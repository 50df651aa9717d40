/*
 * Pairs an Id with a FileName, both required and non-null.
 */
package com.melnevel.globalapp.core

data class UpdateDeviceLogsRequestBean(
    val Id : String,
    val FileName : String
)
