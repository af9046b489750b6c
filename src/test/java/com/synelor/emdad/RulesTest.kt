/*
 * Plain JUnit tests of the booklet rules. They cover reminders() due levels, km and days left, and
 * progress, plus the Jalali calendar conversions and normalizeMobile. due() builds a car with a
 * single oil record and returns its only reminder. A zero nextKm or nextDay means that axis has no
 * target. today is a fixed epoch day, so the results never depend on the clock.
 */
package com.synelor.emdad

import com.synelor.emdad.data.Car
import com.synelor.emdad.data.DueLevel
import com.synelor.emdad.data.ServiceRecord
import com.synelor.emdad.data.ServiceType
import com.synelor.emdad.data.reminders
import com.synelor.emdad.util.Jalali
import com.synelor.emdad.util.JalaliKt.normalizeMobile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate

/** The plain rules under the booklet: due levels and progress, the Jalali calendar, mobile numbers. */
class RulesTest {
    private val today = 20_000L

    /**
     * The defaults give a record with no reading and no targets, serviced today, on a car at 10000
     * km.
     */
    private fun due(km: Int = 0, nextKm: Int = 0, day: Long = today, nextDay: Long = 0, carKm: Int = 10_000) =
        reminders(Car(km = carKm, records = listOf(ServiceRecord("x", ServiceType.OIL, day, km, nextKm, nextDay))), today).single()

    @Test
    fun levelsAtTheKmAndDayEdges() {
        // With the car at 10000 km: 501 km left is OK, 1 to 500 km left is SOON, and 0 left is
        // OVERDUE.
        assertEquals(DueLevel.OK, due(nextKm = 10_501).level)
        assertEquals(DueLevel.SOON, due(nextKm = 10_500).level)
        assertEquals(DueLevel.SOON, due(nextKm = 10_001).level)
        assertEquals(DueLevel.OVERDUE, due(nextKm = 10_000).level)
        // On the day axis: 15 days left is OK, 1 to 14 is SOON, and 0 is OVERDUE.
        assertEquals(DueLevel.OK, due(nextDay = today + 15).level)
        assertEquals(DueLevel.SOON, due(nextDay = today + 14).level)
        assertEquals(DueLevel.SOON, due(nextDay = today + 1).level)
        assertEquals(DueLevel.OVERDUE, due(nextDay = today).level)
        // Either axis alone decides; no target at all stays OK.
        assertEquals(DueLevel.OVERDUE, due(nextKm = 20_000, nextDay = today - 1).level)
        assertEquals(DueLevel.SOON, due(nextKm = 10_200, nextDay = today + 300).level)
        val none = due()
        // With no targets, both left values are null and progress is 0.
        assertEquals(listOf(DueLevel.OK, null, null, 0f), listOf(none.level, none.kmLeft, none.daysLeft, none.progress))
        val r = due(nextKm = 10_200, nextDay = today + 300)
        assertEquals(200, r.kmLeft)
        assertEquals(300L, r.daysLeft)
    }

    @Test
    fun progressTakesTheFurtherAxisClampedAndLatestRecordDrives() {
        // km 8000 -> 12000 at 10000 is half way; days 100 of 400 a quarter: the further one wins.
        assertEquals(0.5f, due(km = 8_000, nextKm = 12_000, day = today - 100, nextDay = today + 300).progress)
        // The km axis gives 100/2100, about 0.05, and the day axis gives 300/400. The larger one,
        // 0.75, must match exactly, since the delta is 0.
        assertEquals(0.75f, due(km = 9_900, nextKm = 12_000, day = today - 300, nextDay = today + 100).progress, 0f)
        // A record without a km reading has no km axis; past due clamps to 1, a future reading to 0.
        assertEquals(0.25f, due(km = 0, nextKm = 10_100, day = today - 100, nextDay = today + 300).progress)
        // (10000 − 1000) / 1000 is 9, which is clamped to 1.
        assertEquals(1f, due(km = 1_000, nextKm = 2_000).progress)
        // A reading above the car's 10000 km gives a negative share, which is clamped to 0.
        assertEquals(0f, due(km = 11_000, nextKm = 15_000).progress)

        val recs = listOf(
            ServiceRecord("old", ServiceType.OIL, today - 400, 1_000, 6_000, 0),
            ServiceRecord("new", ServiceType.OIL, today - 10, 9_000, 14_000, 0),
            ServiceRecord("air", ServiceType.AIR_FILTER, today - 10, 5_000, 9_000, 0),
            ServiceRecord("bat", ServiceType.BATTERY, today - 10, 0, 0, today + 5),
        )
        val list = reminders(Car(km = 10_000, records = recs), today)
        // "old" is dropped because the later oil record replaces it. The air filter at 9000 ≤
        // 10000 is OVERDUE, the battery with 5 days left is SOON, and "new" with 4000 km left is
        // OK. The list is sorted by level.
        assertEquals(listOf("air", "bat", "new"), list.map { it.record.id })
        assertEquals(listOf(DueLevel.OVERDUE, DueLevel.SOON, DueLevel.OK), list.map { it.level })
    }

    @Test
    fun jalaliKnownDatesLeapYearsAndRoundTrips() {
        val known = mapOf(
            Jalali.Date(1348, 10, 11) to LocalDate.of(1970, 1, 1),
            Jalali.Date(1357, 11, 22) to LocalDate.of(1979, 2, 11),
            Jalali.Date(1370, 1, 1) to LocalDate.of(1991, 3, 21),
            Jalali.Date(1399, 12, 30) to LocalDate.of(2021, 3, 20),
            Jalali.Date(1400, 1, 1) to LocalDate.of(2021, 3, 21),
            Jalali.Date(1403, 1, 1) to LocalDate.of(2024, 3, 20),
            Jalali.Date(1403, 12, 30) to LocalDate.of(2025, 3, 20),
            Jalali.Date(1404, 1, 1) to LocalDate.of(2025, 3, 21),
            Jalali.Date(1404, 7, 1) to LocalDate.of(2025, 9, 23),
            Jalali.Date(1404, 12, 29) to LocalDate.of(2026, 3, 20),
        )
        // Each pair is checked in both directions.
        for ((j, g) in known) {
            assertEquals(g, Jalali.toGregorian(j.y, j.m, j.d))
            assertEquals(j, Jalali.of(g))
        }
        // Collects the years from 1368 to 1410 whose last month has 30 days.
        assertEquals(listOf(1370, 1375, 1379, 1383, 1387, 1391, 1395, 1399, 1403, 1408),
            (1368..1410).filter { Jalali.daysInMonth(it, 12) == 30 })
        // 1404 is not in the list above, so its last month has 29 days. Month 6 has 31 days and
        // month 7 has 30.
        assertEquals(listOf(31, 30, 29), listOf(Jalali.daysInMonth(1404, 6), Jalali.daysInMonth(1404, 7), Jalali.daysInMonth(1404, 12)))
        val start = LocalDate.of(1990, 1, 1).toEpochDay()
        // Every day across 50 years must give a valid day of the month and convert back to the
        // same epoch day.
        for (day in start..start + 365 * 50) {
            val j = Jalali.ofEpochDay(day)
            assert(j.d <= Jalali.daysInMonth(j.y, j.m))
            assertEquals(day, Jalali.toGregorian(j.y, j.m, j.d).toEpochDay())
        }
        // The format is day, month name and year, in Persian digits.
        assertEquals("۱ فروردین ۱۴۰۳", Jalali.format(LocalDate.of(2024, 3, 20).toEpochDay()))
    }

    @Test
    fun normalizeMobileForms() {
        for (raw in listOf("09123456789", "9123456789", "+98 912 345 6789", "00989123456789", "0912-345-6789",
            "۰۹۱۲۳۴۵۶۷۸۹", "٠٩١٢٣٤٥٦٧٨٩", "+۹۸۹۱۲۳۴۵۶۷۸۹"))
            // raw is the failure message. Every accepted form, including Persian and Arabic-Indic
            // digits and the +98 or 0098 prefixes, gives the same 11-digit number starting with
            // 09.
            assertEquals(raw, "09123456789", normalizeMobile(raw))
        for (raw in listOf("", "0912345678", "091234567890", "08123456789", "98912345678", "02112345678", "abc"))
            // Inputs of the wrong length or with the wrong leading digits, as well as empty and
            // non-digit text, give null.
            assertNull(raw, normalizeMobile(raw))
    }
}
