package com.melnevel.globalapp.bean

import java.io.Serializable
import java.util.Locale

/**
 * A calendar day handed from the month calendar to the day's ride list and back. date is the
 * "yyyy-MM-dd" form the calendar endpoints take; refreshDate moves the day to another such string.
 */
data class Date(var year: Int, var month: Int, var day: Int) : Serializable {
    val date: String
        get() = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day)

    fun refreshDate(date: String) {
        val parts = date.take(10).split("-", ".", "/")
        year = parts[0].toInt()
        month = parts[1].toInt()
        day = parts[2].toInt()
    }
}
