/*
 * Holds a user's profile and heart-rate settings in mutable fields.
 */
package com.melnevel.globalapp.core

/**
 * Only areaName, heartRateComputeMode and quietHeartRate have defaults, so every other argument
 * must be passed.
 */
data class UserBaseInfo(
    var avatar: String,
    var areaName: String = "",
    var parentAreaName: String,
    var nickName: String,
    var gender: Int,
    var areaId: Int,
    var height: Int,
    var weight: Double,
    var birthDate: String,
    var heartRateComputeMode: Int = 0,
    var quietHeartRate: Int = 60,
    var mhr: Int,
    var ftp: Int,
    var monthAims: Double
)
