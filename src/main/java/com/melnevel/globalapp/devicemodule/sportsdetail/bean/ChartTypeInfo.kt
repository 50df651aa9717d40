package com.melnevel.globalapp.devicemodule.sportsdetail.bean

/**
 * 图表类型
 */
@Deprecated("可以删掉了")
data class ChartTypeInfo(
    val name: String, // 固定死名称
    var isSelected: Boolean, // 是否被选中
)
