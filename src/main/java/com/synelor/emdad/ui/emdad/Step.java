package com.synelor.emdad.ui.emdad;

public enum Step {
    LOCATION,
    DETAILS,
    TRACKING;

    /**
     * Built once from values() in declaration order, so getEntries always returns this same
     * object.
     */
    private static final z4.a_2 $ENTRIES = a2.q_2.a(values());

    public static z4.a_2<Step> getEntries() {
        return $ENTRIES;
    }
}
