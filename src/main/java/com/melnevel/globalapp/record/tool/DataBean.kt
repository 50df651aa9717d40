/*
 * Holds one timestamped sample of position and body readings, Serializable along with its fields.
 */
package com.melnevel.globalapp.record.tool

import java.io.Serializable

/**
 * Only time is fixed; altitude and calorie default to zero, other readings stay null when absent.
 */
data class DataBean(
    val time: Long,
    var lat: Double? = null,
    var lng: Double? = null,
    var speed: Double? = null,
    var distance: Double? = null,
    var altitude: Double = 0.0,
    var calorie: Int = 0,
    var heartRate: Int? = null,
    var cadence: Int? = null,
) : Serializable
