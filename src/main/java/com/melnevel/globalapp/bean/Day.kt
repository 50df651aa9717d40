package com.melnevel.globalapp.bean

/**
 * One cell of a month's calendar grid: the day of the month, and whether it belongs to the month
 * shown (false for the padding days of the months before and after).
 */
data class Day(val day: Int, val isCurrentMonth: Boolean)
