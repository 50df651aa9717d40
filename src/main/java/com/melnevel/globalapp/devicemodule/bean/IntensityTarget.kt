/*
 * Serializable intensity target with a unit, an integer value and optional min/max bounds
 * defaulting to null.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class IntensityTarget(
    val unit: String,
    val value: Int,
    val minValue: Int? = null,
    val maxValue: Int? = null
) : Serializable
