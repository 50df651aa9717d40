/*
 * Serializable counterpart of IntensityTarget using capitalized property names and Double values.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class IntensityTargetTP(
    val Unit: String,
    val Value: Double,
    val MinValue: Double? = null,
    val MaxValue: Double? = null
) : Serializable
