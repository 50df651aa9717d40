/*
 * Immutable value holder with three parallel sets of version fields, mcu, app and boot, each
 * having the same seven properties.
 */
package com.melnevel.globalapp.core

/**
 * As a data class, equality, hashing and copy cover all twenty-one properties.
 */
data class FirmwareData(
    val mcuVer: String,
    val mcuCode: Int,
    val mcuUrl: String,
    val mcuInfo: String,
    val mcuAndroidVer: String,
    val mcuIosVer: String,
    val mcuVersionUpgrade: Int,
    val appVer: String,
    val appCode: Int,
    val appUrl: String,
    val appInfo: String,
    val appAndroidVer: String,
    val appIosVer: String,
    val appVersionUpgrade: Int,
    val bootVer: String,
    val bootCode: Int,
    val bootUrl: String,
    val bootInfo: String,
    val bootAndroidVer: String,
    val bootIosVer: String,
    val bootVersionUpgrade: Int
)
