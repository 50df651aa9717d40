package com.melnevel.globalapp.bean

/**
 * A calendar cell as the month grid shows it: the day, whether it is in the month shown, the
 * number of rides that day and whether it is the selected day.
 */
data class DateBean(
    var dayTime: Int,
    @get:JvmName("getIsCurrentMonth") var isCurrentMonth: Boolean,
    var num: Int,
    var isSelected: Boolean
)
