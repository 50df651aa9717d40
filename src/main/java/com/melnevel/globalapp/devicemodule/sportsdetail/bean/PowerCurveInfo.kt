package com.melnevel.globalapp.devicemodule.sportsdetail.bean

/**
 * 功率曲线X和Y
 */
data class PowerCurveInfo(
    val xValue: Double, // x坐标轴值
    val yValue: Double, // y坐标轴值
    val xValueStr: String, // x轴显示值
)
