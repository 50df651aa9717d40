package com.melnevel.globalapp.common

import java.text.SimpleDateFormat
import java.util.Locale

/** Conversions of server values for display. */
object ValueHelper {

    /** [date] read in [fromPattern] and written in [toPattern]; "" when it does not parse. */
    @JvmStatic
    fun convertTime(date: String?, fromPattern: String?, toPattern: String): String = try {
        val parsed = SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date ?: "")
        if (parsed == null) "" else SimpleDateFormat(toPattern, Locale.ENGLISH).format(parsed)
    } catch (e: Exception) {
        ""
    }

    /** Seconds as "HH:mm:ss" (hours run past 24), e.g. 3725 gives "01:02:05". */
    @JvmStatic
    fun secToTime(seconds: Int): String =
        String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    /** Index of [value] in [array]; 0 when it is not there. */
    @JvmStatic
    fun findIndex(array: IntArray, value: Int): Int = array.indexOf(value).coerceAtLeast(0)

    /** Index of [value] in [array]; 0 when it is not there. */
    @JvmStatic
    fun findIndex(array: Array<String>, value: String?): Int = array.indexOf(value).coerceAtLeast(0)
}
