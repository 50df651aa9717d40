/*
 * Serializable record pairing a RoadId with its title, creation time, distance and description.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class Summary(val RoadId: Int, val Title: String, val CreateTime: String, val Distance: Double, val Descr: String) : Serializable
