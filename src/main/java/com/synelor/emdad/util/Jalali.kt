package com.synelor.emdad.util

import com.synelor.emdad.util.JalaliKt.fa
import java.time.LocalDate

/**
 * Jalali (Persian) calendar. Leap years follow the 33-year cycle (8 leap years in every 33),
 * which matches the official calendar from 1210 to 1634 AP. Years are counted from
 * 1 Farvardin 1403 = 2024-03-20.
 */
object Jalali {
    data class Date(val y: Int, val m: Int, val d: Int)

    val MONTHS = listOf(
        "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
        "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند",
    )

    private const val BASE_YEAR = 1403
    private val BASE_DAY = LocalDate.of(2024, 3, 20).toEpochDay()

    // Leap years before y, up to a constant: leapYearsBefore(y + 1) - leapYearsBefore(y) is 1
    // exactly when y is leap, i.e. (8y + 29) mod 33 < 8 (leap years 1370, 1375, 1379, ..., 1399,
    // 1403, 1408, ...).
    private fun leapYearsBefore(y: Int): Long = Math.floorDiv(8L * y + 54, 33L)

    fun isLeap(y: Int) = leapYearsBefore(y + 1) - leapYearsBefore(y) == 1L

    /** Epoch day of 1 Farvardin of year y. */
    private fun yearStart(y: Int): Long = BASE_DAY + 365L * (y - BASE_YEAR) + leapYearsBefore(y) - leapYearsBefore(BASE_YEAR)

    fun daysInMonth(y: Int, m: Int): Int = when {
        m <= 6 -> 31
        m <= 11 -> 30
        isLeap(y) -> 30
        else -> 29
    }

    fun toGregorian(y: Int, m: Int, d: Int): LocalDate {
        val before = if (m <= 6) (m - 1) * 31 else 186 + (m - 7) * 30
        return LocalDate.ofEpochDay(yearStart(y) + before + d - 1)
    }

    fun ofEpochDay(day: Long): Date {
        // Rough estimate, then corrected by whole years.
        var y = BASE_YEAR + Math.floorDiv(day - BASE_DAY, 365L).toInt()
        while (yearStart(y) > day) y--
        while (yearStart(y + 1) <= day) y++
        val n = (day - yearStart(y)).toInt()
        return if (n < 186) Date(y, n / 31 + 1, n % 31 + 1)
        else Date(y, (n - 186) / 30 + 7, (n - 186) % 30 + 1)
    }

    fun of(date: LocalDate): Date = ofEpochDay(date.toEpochDay())

    /** e.g. "۵ فروردین ۱۴۰۳". */
    fun format(epochDay: Long): String {
        val j = ofEpochDay(epochDay)
        return fa("${j.d} ${MONTHS[j.m - 1]} ${j.y}")
    }
}
