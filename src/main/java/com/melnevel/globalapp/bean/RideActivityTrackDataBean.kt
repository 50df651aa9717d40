/*
 * Holds per-sample ride track series, one list per metric, which Gson fills from the JSON keys
 * named in @SerializedName. Gson writes the backing fields directly, so the time and distance
 * getters transform the stored data on every read rather than once on load. Each list starts as an
 * empty ArrayList and stays empty when its key is absent.
 */
package com.melnevel.globalapp.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 运动轨迹数据接口返回的数据bean
 */
class RideActivityTrackDataBean : Serializable {
    @SerializedName(value = "Coords")
    var coords: List<Array<Double>> = ArrayList()

    @SerializedName(value = "Timestamp")
    var timestamp: List<String> = ArrayList()

    // Times relative to the first sample
    @SerializedName(value = "Time")
    var time: List<Int> = ArrayList()
        get() {
            // Subtracts the first entry from each value, so [5, 8, 12] reads as [0, 3, 7]. An
            // empty list maps to empty because first() is never reached.
            return field.map {
                it-field.first()
            }
        }

    // Drops invalid distance values
    @SerializedName(value = "Distance")
    var distance: List<Double> = ArrayList()
        get() {
            // Keeps only values below 1000000000. The returned list can therefore be shorter than
            // the other series, and its indexes may no longer line up with time or speed.
            return field.filter {
                it<1000000000
            }
        }

    @SerializedName(value = "Speed")
    var speed: List<Double> = ArrayList()

    @SerializedName(value = "VerticalSpeed")
    var verticalSpeed: List<Double> = ArrayList()

    @SerializedName(value = "Altitude")
    var altitude: List<Double> = ArrayList()

    @SerializedName(value = "Temperature")
    var temperature: List<Int> = ArrayList()

    @SerializedName(value = "Gradient")
    var gradient: List<Double> = ArrayList()

    @SerializedName(value = "Cadence")
    var cadence: List<Int> = ArrayList()

    @SerializedName(value = "Power")
    var power: List<Int> = ArrayList()

    @SerializedName(value = "HeartRate")
    var heartRate: List<Int> = ArrayList()

    @SerializedName(value = "Calorie")
    var calorie: List<Int> = ArrayList()

    @SerializedName(value = "PowerPhaseStart")
    var powerPhaseStart: List<Array<Double>> = ArrayList()
    @SerializedName(value = "PowerPhaseEnd")
    var powerPhaseEnd: List<Array<Double>> = ArrayList()
    @SerializedName(value = "PowerPhasePeakStart")
    var powerPhasePeakStart: List<Array<Double>> = ArrayList()
    @SerializedName(value = "PowerPhasePeakEnd")
    var powerPhasePeakEnd: List<Array<Double>> = ArrayList()

    @SerializedName(value = "Pco")
    var pco: List<Array<Double>> = ArrayList()

    @SerializedName(value = "LapStartIndex")
    val lapStartIndex: List<Int> = ArrayList()
}
