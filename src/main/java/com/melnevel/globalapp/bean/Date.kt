package com.melnevel.globalapp.bean

import java.io.Serializable
import java.util.Locale

/**
 * The day a ride list shows, handed between the calendar and the day's list: year, month (1-12)
 * and day, and as the server's "yyyy-MM-dd".
 */
class Date(var year: Int, var month: Int, var day: Int) : Serializable {

    val date: String
        get() = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day)

    /** Moves to the day a "yyyy-MM-dd" string names (the week's previous, next or picked day). */
    fun refreshDate(date: String) {
        val parts = date.take(10).split("-")
        if (parts.size != 3) return
        year = parts[0].toIntOrNull() ?: return
        month = parts[1].toIntOrNull() ?: return
        day = parts[2].toIntOrNull() ?: return
    }
}
