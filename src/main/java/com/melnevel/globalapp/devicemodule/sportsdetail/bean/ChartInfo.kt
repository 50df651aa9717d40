/*
 * Holds the settings and data for one sports chart: its kind, its labels, its max and average
 * values, and its main series of number pairs. Nullable lists hold the extra data that only some
 * chart kinds use, such as left/right series, peak series, zones, slope shares, peak power and
 * power curves. Java serialization of an instance also needs every bean type stored in these lists
 * to be Serializable.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.bean

import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import java.io.Serializable

/**
 * The var fields, such as isLast and powerPhaseType, can be changed after construction, while the
 * val fields are fixed.
 */
data class ChartInfo(
    val type: SportsChartFragment.ChartType,
    val dataTypeName: String,
    val maxDataTypeName: String = "",
    val maxDataValue: Double,

    val avgDataTypeName: String = "",
    val avgDataValue: Double,
    val pointList: MutableList<Pair<Double, Double>>,

    //左右值图时需要的数据
    val pointList2: MutableList<Pair<Double, Double>>? = null,

    var powerPhaseType: Int? = null,

    //峰值界面使用的数据
    val peakPointList: MutableList<Pair<Double, Double>>? = null,
    //峰值界面使用的第二个chart数据
    val peakPointList2: MutableList<Pair<Double, Double>>? = null,
    //心率区间、速度区间
    val zoomBeanList: MutableList<RideActivityDescriptionBean.ZoomBean>? = null,
    //坡走百分比
    var upAndDownSlopeZoomBeanList: MutableList<RideActivityDescriptionBean.UpAndDownSlopeZoomBean>? = null,
    //功率峰值图表的数据
    var peakPower: MutableList<RideActivityDescriptionBean.PeakPowerBean>? = null,
    //功率曲线的数据
    val powerCurveInfoList: MutableList<PowerCurveInfo>? = null,
    //是否是最后一个
    var isLast: Boolean = false
) : Serializable {
    //TYPE_GENERAL：普通类型
    //TYPE_PEAK: 峰值数据
    companion object {
        const val TYPE_GENERAL = 1
        const val TYPE_PEAK = 2
    }
}
