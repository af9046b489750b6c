/*
 * Implements r6.i_2.a_2 by delegating a to MapPickerKt.f, and adds two string helpers for building
 * messages.
 */
package com.synelor.emdad.ui.emdad;

public final class MapPickerMatcherAlt implements r6.i_2.a_2 {
    @Override
    public boolean a(r6.i_2 first, q6.e_2 second, p6.f_2 third) {
        return MapPickerKt.f(first, second, third);
    }

    /**
     * Message text comes first, then the value's string form, so "bad: " and 7 give "bad: 7". The
     * method always throws.
     */
    public static void throwIllegalState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    /**
     * Returns the builder unfinished so callers can append more. For example, 5, "a", "b" builds
     * "a5b".
     */
    public static StringBuilder concatWithNumber(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}
