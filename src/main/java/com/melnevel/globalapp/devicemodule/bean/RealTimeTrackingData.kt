/*
 * Holds per-sample ride metrics as parallel lists, with latitude and longitude kept in separate
 * double lists.
 */
package com.melnevel.globalapp.devicemodule.bean

data class RealTimeTrackingData(
    var distance: List<String>,
    var Time: List<String>,
    var Lat: List<Double>,
    var Lng: List<Double>,
    var Alt: List<Double>,
    var Speed: List<String>,
    var Cad: List<String>,
    var Hr: List<String>,
    var Power: List<String>
)
