/*
 * Holds one described point: a description string plus latitude and longitude.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class PointsBean(val Descr:String,
                      val Latitude:Double,
                      val Longitute:Double):Serializable
