/*
 * Carries a live track summary as text values: total distance, time and ascent, current slope, and
 * current, average and maximum figures for speed, heart rate, cadence and power, plus update and
 * start times.
 */
package com.melnevel.globalapp.devicemodule.bean

/**
 * All fields are non-null Strings except the integer status, whose meanings are not defined here,
 * and unlike the other beans shown this class is not Serializable.
 */
data class NewLiveTrackSummaryData(val totalDistance: String,
                                   val totalTime: String,
                                   val totalAscent: String,
                                   val currentSlope: String,
                                   val currentSpeed: String,
                                   val avgSpeed: String,
                                   val maxSpeed: String,
                                   val currentHeartRate: String,
                                   val avgHeartRate: String,
                                   val maxHeartRate: String,
                                   val currentCadence: String,
                                   val avgCadence: String,
                                   val maxCadence: String,
                                   val currentPower: String,
                                   val avgPower: String,
                                   val maxPower: String,
                                   val updateTime: String,
                                   val startTime: String,
                                   val status: Int)
