/*
 * Status string constants with two predicates that classify a status as finished or still being
 * looked for.
 */
package com.synelor.emdad.ui.emdad;

public final class ReqStatus {
    public static final String CANCELED = "canceled";
    public static final String CONTACTED = "contacted";
    public static final String DISPATCHED = "dispatched";
    public static final String DONE = "done";
    public static final String NEW = "new";
    public static final String REJECTED = "rejected";

    private ReqStatus() {
    }

    public static boolean isFinal(String status) {
        return status.equals("done") || status.equals("rejected") || status.equals("canceled");
    }

    /**
     * Like isFinal, this throws on null. An empty status counts as searching, while "dispatched"
     * matches neither predicate.
     */
    public static boolean isSearching(String status) {
        return status.equals("new") || status.equals("contacted") || status.length() == 0;
    }
}
