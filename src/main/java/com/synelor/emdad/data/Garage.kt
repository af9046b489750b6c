package com.synelor.emdad.data

import java.time.LocalDate

/**
 * Compute "what's due" for a car from its per-service history.
 *
 * Rules per service type:
 *  - last record for that type drives the next due
 *  - due by KM ([nextKm]) and/or by date ([nextDay])
 *  - level: OVERDUE when current km ≥ nextKm OR today ≥ nextDay
 *           SOON when within 500 km OR within 14 days of due
 *           OK otherwise
 */
fun reminders(car: Car, today: Long = LocalDate.now().toEpochDay()): List<Reminder> =
    car.records
        .groupBy { it.type }
        .map { (_, recs) ->
            // latest record of this type = max by day then km
            val last = recs.maxWith(compareBy({ it.day }, { it.km }))
            val kmLeft = if (last.nextKm > 0) last.nextKm - car.km else null
            val dayLeft = if (last.nextDay > 0) last.nextDay - today else null
            val level = when {
                (kmLeft != null && kmLeft <= 0) || (dayLeft != null && dayLeft <= 0) -> DueLevel.OVERDUE
                (kmLeft != null && kmLeft <= 500) || (dayLeft != null && dayLeft <= 14) -> DueLevel.SOON
                else -> DueLevel.OK
            }
            // Progress: how close to due, whichever axis (km or days) is further along.
            val kmProgress = if (last.nextKm > last.km && last.km > 0)
                (car.km - last.km).toFloat() / (last.nextKm - last.km) else null
            val dayProgress = if (last.nextDay > last.day)
                (today - last.day).toFloat() / (last.nextDay - last.day) else null
            val progress = listOfNotNull(kmProgress, dayProgress).maxOrNull()
                ?.coerceIn(0f, 1f) ?: 0f
            Reminder(last, level, kmLeft, dayLeft, progress)
        }
        .sortedWith(compareBy<Reminder> { it.level.ordinal }.thenByDescending { it.progress })
