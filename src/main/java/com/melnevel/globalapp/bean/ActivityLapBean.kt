package com.melnevel.globalapp.bean

/**
 * One lap of a ride as the server gives it: lap label, time (s), distance (m), speeds (m/s),
 * climb and descent (m), vertical speeds (m/h), grade (%). A value the device did not record
 * is null (or, for times, negative).
 */
data class ActivityLapBean(
    val lap: String = "",
    val times: Int = -1,
    val distance: Double = 0.0,
    val speed: Double = 0.0,
    val avgSpeed: Double = 0.0,
    val maxSpeed: Double? = null,
    val avgHr: Int? = null,
    val maxHr: Int? = null,
    val avgCad: Int? = null,
    val maxCad: Int? = null,
    val avgPower: Int? = null,
    val maxPower: Int? = null,
    val normalizedPower: Int? = null,
    val leftBalance: Int? = null,
    val rightBalance: Int? = null,
    val totalAscent: Double? = null,
    val totalDescent: Double? = null,
    val avgPosVerticalSpeed: Double? = null,
    val avgNegVerticalSpeed: Double? = null,
    val avgPosGrade: Double? = null,
    val avgTemperature: Int? = null,
    val totalCalories: Int? = null
)
