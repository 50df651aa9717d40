/*
 * Holds the same per-sample metrics tagged with memberid, with coordinates carried as a single
 * GPSCoords string.
 */
package com.melnevel.globalapp.devicemodule.bean

data class RealTimeTrackingInfo(
    val memberid: String,
    val distance : List<String>,
    val Time: List<String>,
    val GPSCoords: String,
    val Alt: List<Double>,
    val Speed: List<String>,
    val Cad: List<String>,
    val Hr: List<String>,
    val Power: List<String>
)
