package com.melnevel.globalapp.bean

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formatting used by the profile layout's bindings (user_information_fragment): the birth date as
 * yyyy-MM-dd (the screens save it unpadded, "1990-1-5"), and the area with its parent area before it.
 */
object Converter {
    @JvmStatic
    fun birthDateFormat(birthDate: String?): String {
        if (birthDate.isNullOrBlank()) return ""
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return try { format.format(format.parse(birthDate)!!) } catch (e: Exception) { birthDate }
    }

    @JvmStatic
    fun getDisplayAreaName(areaName: String?, parentAreaName: String?): String =
        listOfNotNull(parentAreaName, areaName).filter { it.isNotBlank() }.distinct().joinToString(" ")
}
