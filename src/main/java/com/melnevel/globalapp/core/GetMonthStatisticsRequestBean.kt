/*
 * Pairs a member id string with a date string; equality compares both.
 */
package com.melnevel.globalapp.core

data class GetMonthStatisticsRequestBean (
        val memberid: String,
        val date: String
)
