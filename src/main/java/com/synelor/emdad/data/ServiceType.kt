package com.synelor.emdad.data

import kotlinx.serialization.Serializable

/**
 * A service a driver logs, with its usual interval in km and in months (0 = no interval on that
 * axis). Stored by name in garage.json, so entries may be added but not renamed.
 */
@Serializable
enum class ServiceType(val title: String, val km: Int, val months: Int) {
    OIL("روغن موتور", 5000, 6),
    OIL_FILTER("فیلتر روغن", 5000, 6),
    AIR_FILTER("فیلتر هوا", 10000, 12),
    CABIN_FILTER("فیلتر کابین", 10000, 12),
    GEARBOX_OIL("روغن گیربکس", 40000, 24),
    BRAKE_PADS("لنت ترمز", 20000, 0),
    TIMING_BELT("تسمه تایم", 60000, 48),
    COOLANT("ضدیخ", 40000, 24),
    SPARK_PLUGS("شمع", 20000, 0),
    BATTERY("باتری", 0, 36),
    TIRES("لاستیک", 40000, 48),
    INSPECTION("معاینه فنی", 0, 12),
    OTHER("سایر", 0, 0),
}
