/*
 * Routes one three-argument call to either the Jalali date picker's primary content or the garage
 * date picker content, based on a selector fixed at construction.
 */
package com.synelor.emdad.ui.garage;

import com.synelor.emdad.ui.common.ComposableSingletons$JalaliDatePickerKt;

import s.j1_2;

public final class GarageDatePickerLambda implements f5.q_2 {
    public final int selector;

    public GarageDatePickerLambda(int i) {
        this.selector = i;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        int i = this.selector;
        // Any nonzero selector takes the primary-content branch, and 0 alone takes
        // datePickerContent, so this class has only two outcomes.
        return i != 0
                ? ComposableSingletons$JalaliDatePickerKt.renderPrimaryContent(
                (j1_2) obj, (j0.k_2) obj2, ((Integer) obj3).intValue())
                : ComposableSingletons$GarageScreenKt.datePickerContent((j1_2) obj, (j0.k_2) obj2, ((Integer) obj3).intValue());
    }
}
