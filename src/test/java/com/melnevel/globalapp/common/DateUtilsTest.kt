/*
 * Checks the date helpers against fixed inputs: the year-month and year-month-day strings, time
 * reformatting and second counts, the day lists of a month, the calendar grid padded to whole
 * weeks, and day distances and ages.
 */
package com.melnevel.globalapp.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The date strings sent to the server and the grids and lists the date pickers show. */
class DateUtilsTest {

    @Test
    fun monthAndDayStringsHaveTheServersFormat() {
        assertEquals("202403", DateUtils.getDateOfYearMonth(2024, 3))
        assertEquals("2024-03", DateUtils.getDateOfYearMonthHyphen(2024, 3))
        assertEquals("2024-03-07", DateUtils.getDateOfYearMonthDay(2024, 3, 7))
        assertEquals("03/05 14:07", ValueHelper.convertTime("2024-03-05 14:07:09", "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"))
        // Text that does not parse in the given pattern gives an empty string.
        assertEquals("", ValueHelper.convertTime("yesterday", "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"))
        assertEquals("01:02:05", ValueHelper.secToTime(3725))
        // Hours are not wrapped at a day: 26 × 3600 = 93600 s reads 26:00:00.
        assertEquals("26:00:00", ValueHelper.secToTime(26 * 3600))
    }

    @Test
    fun dayListsFollowTheMonthsLength() {
        // The leap year 2024 gives February 29 entries; 2023 gives 28.
        assertEquals(29, DateUtils.getDayListOfMonth(2024, 2).size)
        assertEquals(28, DateUtils.getDayListOfMonth(2023, 2).size)
        assertEquals("01", DateUtils.getDayListOfMonth(2023, 4).first())
        assertEquals("30", DateUtils.getDayListOfMonth(2023, 4).last())
    }

    @Test
    fun calendarGridIsWholeWeeksPaddedWithTheNeighbouringMonths() {
        // 1 March 2024 is a Friday: the grid starts on Sunday 25 February
        val grid = DateUtils.getDayOfMonthFormat(2024, 3)
        // The grid always fills whole rows of seven.
        assertEquals(0, grid.size % 7)
        // The five leading cells are 25 to 29 February 2024, so grid[5] is 1 March.
        assertEquals(listOf(25, 26, 27, 28, 29), grid.take(5).map { it.day })
        assertTrue(grid.take(5).none { it.isCurrentMonth })
        assertEquals(31, grid.count { it.isCurrentMonth })
        assertEquals(1, grid[5].day)
        assertFalse(grid.last().isCurrentMonth)
    }

    @Test
    fun dayDistancesAndAgesCountCalendarDays() {
        val newYearsEve = Calendar.getInstance().apply { clear(); set(2023, Calendar.DECEMBER, 31, 23, 0) }.time
        val newYear = Calendar.getInstance().apply { clear(); set(2024, Calendar.JANUARY, 1, 1, 0) }.time
        // Only two hours apart, but across midnight, so they are one calendar day apart.
        assertEquals(1, Util.differentDays(newYearsEve, newYear))
        // Midnight in local time is exactly one hour (3,600,000 ms) before newYear, which is set
        // to 01:00.
        assertEquals(newYear.time - 3600_000L, DateUtils.timeStringToTimestamp("2024-01-01", "yyyy-MM-dd"))

        val today = Calendar.getInstance()
        val birthday = String.format("%04d-%02d-%02d", today.get(Calendar.YEAR) - 30, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        // A birthday exactly 30 years before today counts as 30; unparseable text gives 0.
        assertEquals(30, Util.getAgeByBirthDay(birthday))
        assertEquals(0, Util.getAgeByBirthDay("not a date"))
    }
}
