/*
 * A cadence range with Double bounds and capitalized property names.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class CadenceTargetTp(
    val Unit: String,
    val MinValue: Double,
    val MaxValue: Double
) :Serializable
