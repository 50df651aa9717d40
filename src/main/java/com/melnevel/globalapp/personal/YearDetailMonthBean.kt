/*
 * Holds one ride's summary fields as an immutable value that Java serialization can write.
 */
package com.melnevel.globalapp.personal

import java.io.Serializable

data class YearDetailMonthBean(
    val Ascent: Int,
    val GPSCoords: String,
    val OpenStatus: Int,
    val RideDistance: Int,
    val RideId: Int,
    val StartTime: String,
    val Status: Int,
    val Time: Int,
    val Title: String,
    val ExerciseType: Int
):Serializable
