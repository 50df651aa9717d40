package com.melnevel.globalapp.common

import kotlin.math.abs

/**
 * Whether a value of a ride summary was recorded: the device writes 0 for a sensor it did not
 * have, and a value outside what a ride can give (a counter's full value) for one it lost.
 * A screen shows only valid values.
 */
object RideDataValuevalidator {

    /** Distance in metres. */
    @JvmStatic
    fun isDistanceValid(value: Number): Boolean = value.toDouble() > 0

    /** Speed (horizontal in m/s, vertical in m/h). */
    @JvmStatic
    fun isSpeedValid(value: Number): Boolean = value.toDouble() > 0 && value.toDouble() < 65535

    /** Duration in seconds. */
    @JvmStatic
    fun isTimeValid(value: Number): Boolean = value.toDouble() > 0

    /** Heart rate in beats a minute. */
    @JvmStatic
    fun isHrmValid(value: Number): Boolean = value.toDouble() > 0 && value.toDouble() < 255

    /** Cadence in revolutions a minute. */
    @JvmStatic
    fun isCadValid(value: Number): Boolean = value.toDouble() > 0 && value.toDouble() < 255

    /** Total climb in metres. */
    @JvmStatic
    fun isClimpValid(value: Number): Boolean = value.toDouble() > 0 && value.toDouble() < 65535

    /** Grade in percent: uphill positive, downhill negative; 0 is a flat ride (nothing to show). */
    @JvmStatic
    fun isGradeValid(value: Number): Boolean = value.toDouble() != 0.0 && abs(value.toDouble()) <= 100

    /** Altitude in metres: from the Dead Sea to above Everest; 0 is sea level. */
    @JvmStatic
    fun isAltitudeValid(value: Number): Boolean = value.toDouble() >= -500 && value.toDouble() <= 9000

    /** Temperature in °C. */
    @JvmStatic
    fun isTemperatureValid(value: Number): Boolean = value.toDouble() >= -60 && value.toDouble() <= 80
}
