package com.synelor.emdad.data

import kotlinx.serialization.Serializable

/** Whole garage on disk: all cars + which one is selected. */
@Serializable
data class GarageData(
    val cars: List<Car> = emptyList(),
    val selectedId: String? = null,
)
