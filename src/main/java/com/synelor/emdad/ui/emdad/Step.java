package com.synelor.emdad.ui.emdad;

public enum Step {
    LOCATION,
    DETAILS,
    TRACKING;

    /**
     * Built once from values() in declaration order, so getEntries always returns this same
     * object.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<Step> getEntries() {
        return $ENTRIES;
    }
}
