/*
 * Turns date strings, timestamps and second counts into display text. Date strings are either
 * assumed to be yyyy-MM-dd HH:mm:ss or matched against the patterns in dateTypeMap by
 * judgeDateFormat. They are then reformatted through ValueHelper.convertTime, with a shorter form
 * when their year equals DateUtils.getYear(). Durations in seconds are split into hours, minutes
 * and seconds by integer division, and getTotalSecond joins those parts back into seconds. The
 * month maps hold string resource ids or labels keyed by two-digit month text. The object keeps no
 * mutable state, and each parsing or formatting call builds its own SimpleDateFormat.
 */
package com.melnevel.globalapp.util

import android.content.Context
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValueHelper
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.collections.mapOf

object DigitalDisplayUtil {
    /**
     * Keys are zero-padded month numbers as written by MM, so "03" from a date string finds March
     * while "3" finds nothing.
     */
    val monthMap: Map<String, Int> = mapOf(
        "01" to R.string.jan,
        "02" to R.string.feb,
        "03" to R.string.mar,
        "04" to R.string.apr,
        "05" to R.string.may1,
        "06" to R.string.jun,
        "07" to R.string.july1,
        "08" to R.string.aug,
        "09" to R.string.sep,
        "10" to R.string.octo,
        "11" to R.string.nov,
        "12" to R.string.dec
    )

    val monthMapAbbreviation: Map<String, Int> = mapOf(
        "01" to R.string.simple_jan,
        "02" to R.string.simple_feb,
        "03" to R.string.simple_mar,
        "04" to R.string.simple_apr,
        "05" to R.string.simple_may,
        "06" to R.string.simple_jun,
        "07" to R.string.simple_jul,
        "08" to R.string.simple_aug,
        "09" to R.string.simple_sep,
        "10" to R.string.simple_oct,
        "11" to R.string.simple_nov,
        "12" to R.string.simple_dec
    )

    /**
     * Labels drop the leading zero and add a dot, so "09" gives "9.".
     */
    val monthMapInNumber: Map<String, String> = mapOf(
        "01" to "1.",
        "02" to "2.",
        "03" to "3.",
        "04" to "4.",
        "05" to "5.",
        "06" to "6.",
        "07" to "7.",
        "08" to "8.",
        "09" to "9.",
        "10" to "10.",
        "11" to "11.",
        "12" to "12."
    )

    /**
     * Reverse of monthMapAbbreviation: maps each abbreviated month resource id back to its
     * two-digit month text.
     */
    val monthMapOfShortening: Map<Int, String> = mapOf(
        R.string.simple_jan to "01",
        R.string.simple_feb to "02",
        R.string.simple_mar to "03",
        R.string.simple_apr to "04",
        R.string.simple_may to "05",
        R.string.simple_jun to "06",
        R.string.simple_jul to "07",
        R.string.simple_aug to "08",
        R.string.simple_sep to "09",
        R.string.simple_oct to "10",
        R.string.simple_nov to "11",
        R.string.simple_dec to "12",
    )

    /**
     * UNKNOWN has no entry, so a lookup with it yields null.
     */
    val dateTypeMap: Map<DateType, String> = mapOf(
        DateType.TYPE1 to "yyyy-MM-dd HH:mm:ss",
        DateType.TYPE2 to "yyyy.MM.dd HH:mm",
        DateType.TYPE3 to "yyyy-MM-dd",
        DateType.TYPE4 to "yyyy.MM.dd",
        DateType.TYPE5 to "yyyy/MM/dd",
    )

    fun getDisplayTimeInList(originalDate: String): String {
        // Drops the year only for dates in the current year; "2023-05-01 08:30:00" seen in another
        // year gives "2023/05/01 08:30".
        val result: String = if (isWithinThatYear(originalDate)) {
            ValueHelper.convertTime(originalDate, "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm")
        } else {
            ValueHelper.convertTime(originalDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm")
        }
        return result
    }

    /**
     * Formats a "yyyy-MM-dd HH:mm:ss" date for display.
     * Global builds with language value 0 use yyyy/MM/dd HH:mm, other languages dd/MM/yyyy,HH:mm;
     * other builds always use yyyy/MM/dd HH:mm.
     */
    fun getDisplayDate(context: Context, originalDate: String): String {
        var result = ""

        result = if (Util.isGlobal()) {
            // langValue defaults to 1 when unset, which takes the dd/MM/yyyy,HH:mm branch, so
            // "2024-03-07 09:05:00" gives "07/03/2024,09:05".
            val language =
                context.getSharedPreferences("langConfig", Context.MODE_PRIVATE)
                    .getInt("langValue", 1)
            if (language == 0) {
                ValueHelper.convertTime(originalDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm")
            } else {
                ValueHelper.convertTime(originalDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy,HH:mm")
            }
        } else {
            ValueHelper.convertTime(originalDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm")
        }
        return result
    }

    fun getDisplayDateCn(context: Context, originalDate: String): String {
        // The source pattern comes from judgeDateFormat, so any of the five dateTypeMap layouts is
        // read; the year check uses the first four characters.
        var result = ValueHelper.convertTime(
            originalDate,
            dateTypeMap[judgeDateFormat(originalDate)],
            if (isWithinThatYear(originalDate)) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm"
        )
        return result
    }

    /**
     * Returns the first pattern that strictly parses the given date string.
     */
    fun judgeDateFormat(dateString: String): DateType {
        // Patterns go longest first because parse(String) may stop before the end of the text:
        // "2024-01-05 10:00:00" would also parse as yyyy-MM-dd, so TYPE1 must be tried before
        // TYPE3. Non-lenient parsing rejects out-of-range fields such as month 13.
        val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            sdf1.isLenient = false
            sdf1.parse(dateString)
            return DateType.TYPE1
        } catch (e: ParseException) {
            // try the next pattern
        }

        val sdf2 = SimpleDateFormat("yyyy.MM.dd HH:mm")
        try {
            sdf2.isLenient = false
            sdf2.parse(dateString)
            return DateType.TYPE2
        } catch (e: ParseException) {
            // try the next pattern
        }

        val sdf3 = SimpleDateFormat("yyyy-MM-dd")
        try {
            sdf3.isLenient = false
            sdf3.parse(dateString)
            return DateType.TYPE3
        } catch (e: ParseException) {
            // try the next pattern
        }

        val sdf4 = SimpleDateFormat("yyyy.MM.dd")
        try {
            sdf4.isLenient = false
            sdf4.parse(dateString)
            return DateType.TYPE4
        } catch (e: ParseException) {
            // try the next pattern
        }

        val sdf5 = SimpleDateFormat("yyyy/MM/dd")
        try {
            sdf5.isLenient = false
            sdf5.parse(dateString)
            return DateType.TYPE5
        } catch (e: ParseException) {
            // no pattern matched
        }

        return DateType.UNKNOWN
    }

    /**
     * Formats seconds as HH:mm:ss.
     * From 100 hours on, shows the hours as x.y with an "h" suffix.
     */
    fun secondToTime(second: Int): String {
        val result: String
        // Below 100 hours, hours stay two digits: 3725 gives 01:02:05 and 359999 gives 99:59:59.
        if (second < 3600 * 100) {
            val hour = String.format("%02d", second / 3600)
            val remainder = second % 3600
            val minute = String.format("%02d", remainder / 60)
            val secondS = String.format("%02d", remainder % 60)
            result = "$hour:$minute:$secondS"
        } else {
            // 360000 seconds gives 100.0h; Locale.ENGLISH keeps the dot as decimal separator.
            val hour = String.format(Locale.ENGLISH, "%.1f", second / 3600.0)
            result = "${hour}h"
        }
        return result
    }

    /**
     * Shows a duration in its largest whole unit (s, m or h).
     */
    fun getDisplayDuration(second: Int): String {
        val result: String
        // Values are truncated, not rounded: 119 gives 1m and 7199 gives 1h.
        if (second < 60) {
            result = "${second}s"
        } else if (second < 3600) {
            result = "${second / 60}m"
        } else {
            result = "${second / 3600}h"
        }
        return result
    }

    /**
     * Shows a duration in hours, minutes and seconds, leaving out zero parts.
     */
    fun getDisplayDurationHms(second: Int): String {
        val result: String
        if (second < 60) {
            result = "${second}s"
        } else if (second < 3600) {
            val tempS = second % 60
            if (tempS == 0) {
                result = "${second / 60}m"
            } else {
                result = "${second / 60}m${tempS}s"
            }
        } else {
            // temp is what is left under one hour: 3605 has temp 5 and shows 1h5s, 3660 shows
            // 1h1m, 3725 shows 1h2m5s.
            val temp = second % 3600
            if (temp == 0) {
                result = "${second / 3600}h"
            } else {
                val tempS = temp % 60
                if (tempS == 0) {
                    result = "${second / 3600}h${temp / 60}m"
                } else if (temp < 60) {
                    result = "${second / 3600}h${temp}s"
                } else {
                    result = "${second / 3600}h${temp / 60}m${tempS}s"
                }
            }
        }
        return result
    }

    /**
     * These three split a second count into the parts that getTotalSecond joins again; for 3725
     * they give 1, 2 and 5.
     */
    fun getHourBySecond(second: Int): Int {
        return if (second < 3600) 0 else second / 3600
    }

    fun getMinuteBySecond(second: Int): Int {
        // Below one hour the % 3600 step changes nothing, so both branches agree; 125 gives 2.
        return if (second < 3600) second / 60 else (second % 3600) / 60
    }

    fun getSecondBySecond(second: Int): Int {
        return if (second < 3600) second % 60 else (second % 3600) % 60
    }

    private fun isWithinThatYear(originalDate: String): Boolean {
        // Expects a four-digit year at the start; shorter text or non-digits there throw.
        val year: Int = originalDate.substring(0, 4).toInt()
        return year == DateUtils.getYear()
    }

    /**
     * Drops trailing characters until the UTF-8 byte length is below size.
     */
    fun interceptString(title: String, size: Int): String {
        // Recurses one character at a time, re-encoding each step, and stops only when the length
        // is strictly below size, so "abc" with size 3 becomes "ab"; a multi-byte character counts
        // with all its bytes.
        val bytes = title.toByteArray(Charset.forName("utf-8"))
        if (bytes.size < size) {
            return title
        } else {
            val result = title.dropLast(1)
            return interceptString(result, size)
        }
    }

    fun getDisplayTimeByTimestamp(timestamp: Long): String {
        // The timestamp is in milliseconds since the epoch and is formatted in the default time
        // zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(Date(timestamp))
    }

    fun getDisplayDateByTimestamp(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        return sdf.format(Date(timestamp))
    }

    fun getTotalSecond(hour: Int, minute: Int, second: Int): Int {
        // getTotalSecond(1, 2, 5) gives 3725.
        return hour * 3600 + minute * 60 + second
    }

    /**
     * judgeDateFormat tries TYPE1 to TYPE5 in this order, matching the dateTypeMap patterns;
     * UNKNOWN means none parsed.
     */
    enum class DateType {
        TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, UNKNOWN
    }
}
