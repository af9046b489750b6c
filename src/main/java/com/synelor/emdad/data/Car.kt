/*
 * Holds one car's saved state as a serializable value: its odometer reading, the day of that
 * reading, and its service records.
 */
package com.synelor.emdad.data

import kotlinx.serialization.Serializable
import java.time.LocalDate
import java.util.UUID

@Serializable
data class Car(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val km: Int = 0,
    // Epoch day; defaults to today.
    val kmDay: Long = LocalDate.now().toEpochDay(),
    val records: List<ServiceRecord> = emptyList()
) {
    /**
     * A blank or whitespace-only name falls back to a fixed default label.
     */
    val title get() = if (name.isBlank()) "خودروی من" else name
}
