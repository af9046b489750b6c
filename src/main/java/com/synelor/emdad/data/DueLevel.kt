package com.synelor.emdad.data

/** How urgent a service is. Declared most urgent first: reminders sort by ordinal. */
enum class DueLevel { OVERDUE, SOON, OK }
