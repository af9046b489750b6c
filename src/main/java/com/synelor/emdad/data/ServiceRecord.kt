package com.synelor.emdad.data

import kotlinx.serialization.Serializable
import java.util.UUID

/** One service entry. */
@Serializable
data class ServiceRecord(
    val id: String = UUID.randomUUID().toString(),
    val type: ServiceType,
    val day: Long,
    val km: Int = 0,
    val nextKm: Int = 0,
    val nextDay: Long = 0L,
)
