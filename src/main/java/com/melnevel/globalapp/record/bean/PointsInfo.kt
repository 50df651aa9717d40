/*
 * Immutable position sample: longitude, latitude, altitude and a float bearing.
 */
package com.melnevel.globalapp.record.bean

data class PointsInfo(
    val longitude: Double,
    val latitude: Double,
    val altitude: Double,
    val bearing: Float
)
