/*
 * Implements r6.i_2.a_2 by delegating a to MapPickerKt.g, and adds a helper that appends an index
 * to a message and throws IndexOutOfBoundsException.
 */
package com.synelor.emdad.ui.emdad;

public final class MapPickerMatcher implements r6.i_2.a_2 {
    @Override
    public boolean a(r6.i_2 first, q6.e_2 second, p6.f_2 third) {
        return MapPickerKt.g(first, second, third);
    }

    /**
     * Mutates the caller's builder before throwing and never returns normally.
     */
    public static void throwIndexOutOfBounds(StringBuilder builder, int index) {
        builder.append(index);
        String text = builder.toString();
        throw new IndexOutOfBoundsException(text);
    }
}
