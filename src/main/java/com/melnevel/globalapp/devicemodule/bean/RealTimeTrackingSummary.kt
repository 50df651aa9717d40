package com.melnevel.globalapp.devicemodule.bean

/**
 * Every metric is held as a String with no unit or default, so parse before comparing or
 * averaging. Equality covers all fields, so summaries differing only in UpdateTime are unequal.
 */
data class RealTimeTrackingSummary(
    val StratTime: String,
    val TotalDistance: String,  //总距离
    val TotalTime: String,      //总运动时间
    val TotalAscent: String,    // 总上升高度
    val AvgVerticalSpeed: String,//平均垂直速度
    val CurrentSlope: String,   // 当前坡度
    val CurrentAltitude: String,// 当前海拔
    val AvgAlt: String,         // 平均海拔
    val MaxAlt: String,         // 最大海拔

    val CurrentSpeed: String,   // 当前速度
    val AvgSpeed: String,       // 平均速度
    val MaxSpeed: String,       // 最大速度

    val CurrentHeartrate: String,// 当前心率
    val AvgHeartrate: String,   // 平均心率
    val MaxHeartrate: String,   // 最大心率

    val CurrentCadence: String, // 当前转速
    val AvgCadence: String,     // 平均转速
    val MaxCadence: String,     // 最大转速
    val CurrentPower: String,   // 当前功率
    val AvgPower: String,       // 平均功率
    val MaxPower: String,       // 最大功率

    val UpdateTime: String,     // 数据刷新时间
    val Status: String          // 记录状态
)
