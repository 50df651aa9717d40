package com.melnevel.globalapp.bean

/**
 * One lap of a ride as v2/ActivitySingle/GetActivityLap returns it: the lap number, its time in
 * seconds, distance, speeds (avgSpeed/maxSpeed in m/s, speed in km/h), heart rate, cadence, power,
 * climb, calories, temperature, grade, vertical speeds and the left/right pedal balance. A value
 * the device did not record is null and shows as "--".
 */
data class ActivityLapBean(
    val lap: String,
    val times: Int,
    val distance: Double,
    val avgSpeed: Double,
    val maxSpeed: Double?,
    val speed: Double,
    val avgHr: Int?,
    val maxHr: Int?,
    val avgCad: Int?,
    val maxCad: Int?,
    val avgPower: Int?,
    val maxPower: Int?,
    val normalizedPower: Int?,
    val totalAscent: Double?,
    val totalDescent: Double?,
    val totalCalories: Int?,
    val avgTemperature: Int?,
    val avgPosGrade: Double?,
    val avgPosVerticalSpeed: Double?,
    val avgNegVerticalSpeed: Double?,
    val leftBalance: Double?,
    val rightBalance: Double?
)
