/*
 * A cadence range with integer bounds and a unit label.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class CadenceTarget(
    val unit: String,
    val minValue: Int,
    val maxValue: Int
) :Serializable
