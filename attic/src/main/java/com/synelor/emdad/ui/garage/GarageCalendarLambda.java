/*
 * Routes one three-argument call to either the garage calendar content or the Jalali date picker's
 * secondary content, based on a selector fixed at construction.
 */
package com.synelor.emdad.ui.garage;

import com.synelor.emdad.ui.common.ComposableSingletons$JalaliDatePickerKt;

import s.j1_2;

public final class GarageCalendarLambda implements f5.q_2 {
    public final int selector;

    public GarageCalendarLambda(int i) {
        this.selector = i;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        // Any nonzero selector, not just 1, takes the date picker branch, so only 0 reaches the
        // garage calendar.
        if (this.selector != 0) {
            return ComposableSingletons$JalaliDatePickerKt.renderSecondaryContent((j1_2) obj, (j0.k_2) obj2, ((Integer) obj3).intValue());
        }
        return ComposableSingletons$GarageScreenKt.calendarContent((j1_2) obj, (j0.k_2) obj2, ((Integer) obj3).intValue());
    }
}
