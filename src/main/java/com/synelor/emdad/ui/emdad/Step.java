/*
 * Three ordered steps; ENTRIES is built once from values(), and getEntries returns that same list.
 */
package com.synelor.emdad.ui.emdad;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Step {
    LOCATION,
    DETAILS,
    TRACKING;

    private static final EnumEntries<Step> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Step> getEntries() {
        return ENTRIES;
    }
}
