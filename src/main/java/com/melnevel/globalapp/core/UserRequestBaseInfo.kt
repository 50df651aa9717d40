/*
 * Groups a user's profile, area, body measures and heart-rate settings into one value object.
 */
package com.melnevel.globalapp.core

/**
 * Only quietHeartRate may be null, and it defaults to null.
 */
data class UserRequestBaseInfo(
    val avatar: String,
    val areaName: String,
    val parentAreaName: String,
    val heartRateComputeMode: Int,
    val quietHeartRate: Int? = null,
    val nickName: String,
    val gender: Int,
    val areaId: Int,
    val height: Int,
    val weight: Double,
    val birthDate: String,
    val monthAims: Double,
    val mhr: Int,
    val ftp: Int
)
