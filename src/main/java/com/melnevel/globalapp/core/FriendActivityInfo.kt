/*
 * Holds one activity record's ids, timings and figures, where only title, gpsCoords and thumbnail
 * may be null.
 */
package com.melnevel.globalapp.core

data class FriendActivityInfo(
    val rideID: Int,
    val title: String?,
    val startTime: String,
    val rideDistance: Int,
    val recordTime: Int,
    val avgSpeed: Double,
    val gpsCoords: String?,
    val status: Int,
    val openStatus: Int,
    val exerciseType: Int,
    val thumbnail: String?
)
