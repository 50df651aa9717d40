/*
 * Data model for one recorded activity, with its distance, moving time, ascent, GPS coordinates
 * and running totals.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Serializable allows Java object serialization; type is the only non-null field, so it must
 * always be supplied.
 */
data class MyActivityInfo(
    val rideId: Int?,
    val title: String?,
    val rideDistance: Int?,
    val movingTime: Int?,
    val ascent: Int?,
    val gpsCoords: String?,
    val startTime: String?,

    val openStatus: Int?,

    val status: Int?,

    val exerciseType: Int?,
    val thumbnail: String?,
    val avgSpeed: Double?,


    val totalRideActivityCount: Int?,
    val totalRideDistance: Double?,
    val totalMovingTime: Double?,
    val dateTime: String?,
    val type: Int
) : Serializable
