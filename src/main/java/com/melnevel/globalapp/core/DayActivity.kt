package com.melnevel.globalapp.core

/**
 * Count of activities on one day; day is a String whose format is unchecked.
 */
data class DayActivity(//某一天活动的次数
                       val day: String,//date time
                       val num: Int//times
)
