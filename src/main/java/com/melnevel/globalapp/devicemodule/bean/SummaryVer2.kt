/*
 * Gson fills Cnx from the JSON key "FilePath"; other fields match their property names.
 */
package com.melnevel.globalapp.devicemodule.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SummaryVer2(
    val RoadId: Int,
    val Distance: Double,
    @SerializedName("FilePath")
    val Cnx: String
) : Serializable
