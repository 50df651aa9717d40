/*
 * Holds the values of one ride record.
 */
package com.melnevel.globalapp.personal

import java.io.Serializable

/**
 * Only Thumbnail may be null; Serializable allows Java object serialization.
 */
data class MonthDetailBean(
    val Ascent: Int,
    val GPSCoords: String,
    val MovingTime: Int,
    val OpenStatus: Int,
    val RideDistance: Int,
    val RideId: Int,
    val StartTime: String,
    val Status: Int,
    val ExerciseType: Int,
    val Thumbnail: String?
) : Serializable
