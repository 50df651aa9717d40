/*
 * Pairs the two platform version strings carried as MinAppVerByFirmwareResponse data.
 */
package com.melnevel.globalapp.core

data class MinAppVerByFirmware(
    val android: String,//安卓最低版本
    val ios: String,// IOS最低版本
)
