package com.melnevel.globalapp.bean.api.v2.activityStatistics

/**
 * The monthly statistics answer of the old activity/GetMonthStatistics; nothing reads its fields.
 */
class MonthStatistics
