/*
 * Pairs a member id string with a day string; equality compares both.
 */
package com.melnevel.globalapp.core

data class GetActivityByDayRequestBean (
        val memberid: String,
        val day: String
)
