/*
 * Pairs a service record with its due level, nullable km and days left, and progress.
 */
package com.synelor.emdad.data

data class Reminder(
    val record: ServiceRecord,
    val level: DueLevel,
    val kmLeft: Int?,
    val daysLeft: Long?,
    val progress: Float,
)
