package com.melnevel.globalapp.common

import com.melnevel.globalapp.bean.Day
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Today's date and the date strings the server and the date pickers use. Months are 1-based
 * (January = 1) except in getDateMoth, which returns Calendar's 0-based month.
 */
object DateUtils {

    private fun today(): Calendar = Calendar.getInstance()

    /** The current year. */
    @JvmStatic
    fun getYear(): Int = today().get(Calendar.YEAR)

    /** The current month, 1 to 12. */
    @JvmStatic
    fun getMonth(): Int = today().get(Calendar.MONTH) + 1

    /** The current day of the month. */
    @JvmStatic
    fun getDay(): Int = today().get(Calendar.DAY_OF_MONTH)

    @get:JvmName("year")
    val year: Int get() = getYear()

    @get:JvmName("month")
    val month: Int get() = getMonth()

    @get:JvmName("day")
    val day: Int get() = getDay()

    @get:JvmName("dateOfYearMonth")
    val dateOfYearMonth: String get() = getDateOfYearMonth()

    @JvmStatic
    fun getCurrentDate(): Date = Date()

    @JvmStatic
    fun getDateYear(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.YEAR)

    /** The month of [date] as Calendar gives it: 0 for January. */
    @JvmStatic
    fun getDateMoth(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.MONTH)

    /** "yyyyMM" of the current month. */
    @JvmStatic
    fun getDateOfYearMonth(): String = getDateOfYearMonth(getYear(), getMonth())

    /** "yyyyMM", e.g. 2024, 3 gives "202403". */
    @JvmStatic
    fun getDateOfYearMonth(year: Int, month: Int): String = String.format(Locale.ENGLISH, "%04d%02d", year, month)

    /** "yyyy-MM", e.g. 2024, 3 gives "2024-03". */
    @JvmStatic
    fun getDateOfYearMonthHyphen(year: Int, month: Int): String =
        String.format(Locale.ENGLISH, "%04d-%02d", year, month)

    /** "yyyy-MM-dd". */
    @JvmStatic
    fun getDateOfYearMonthDay(year: Int, month: Int, day: Int): String =
        String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day)

    @JvmStatic
    fun isCurrentMonth(year: Int, month: Int): Boolean = year == getYear() && month == getMonth()

    /** Days of the month as two-digit strings, "01" to "28"…"31" (leap years counted). */
    @JvmStatic
    fun getDayListOfMonth(year: Int, month: Int): MutableList<String> =
        (1..daysOfMonth(year, month)).mapTo(ArrayList()) { String.format(Locale.ENGLISH, "%02d", it) }

    /**
     * A month's calendar grid: whole weeks from Sunday to Saturday, the days of the month with
     * isCurrentMonth set, padded with the last days of the month before and the first of the next.
     */
    @JvmStatic
    fun getDayOfMonthFormat(year: Int, month: Int): MutableList<Day> {
        val first = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        val leading = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val previousDays = daysOfMonth(if (month == 1) year - 1 else year, if (month == 1) 12 else month - 1)
        val days = ArrayList<Day>()
        for (d in previousDays - leading + 1..previousDays) days.add(Day(d, false))
        for (d in 1..daysOfMonth(year, month)) days.add(Day(d, true))
        var next = 1
        while (days.size % 7 != 0) days.add(Day(next++, false))
        return days
    }

    /** Milliseconds of [time] read in [pattern]; 0 when it does not parse. */
    @JvmStatic
    fun timeStringToTimestamp(time: String?, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale.ENGLISH).parse(time ?: "")?.time ?: 0L
    } catch (e: Exception) {
        0L
    }

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    private fun daysOfMonth(year: Int, month: Int): Int =
        Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
}
