package com.melnevel.globalapp.devicemodule.bean

/**
 * @Description:app与服务器交互数据bean
 */
data class LiveDataSummaryAndTrackingData(
    val distance: List<Double>,
    val time: List<String>,
    val alt: List<Double>,
    val speed: List<Double>,
    val cad: List<Int>,
    val hr: List<Int>,
    val power: List<Int>,
    val fitId: String,
    val manufacturerId: String,
    val gpsCoords:String,
    val trackSummaryData: NewLiveTrackSummaryData
)
