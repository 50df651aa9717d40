/*
 * Holds one navigation entry: an integer type, optional info text, and coordinates.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class NavBean(val Type: Int,
                   val Info: String?,
                   val Latitude: Double,
                   val Longitute: Double):Serializable
