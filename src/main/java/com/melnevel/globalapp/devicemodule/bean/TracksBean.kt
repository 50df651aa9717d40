/*
 * Serializable track point with string altitude and double latitude and longitude.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class TracksBean(val Alt: String, val Latitude: Double, val Longitute: Double) : Serializable
