/*
 * Supplies a value on demand. Selector 0 returns the progress of the stored Reminder, and any
 * other selector builds a v_2 from the enum array held in a w_2.
 */
package com.synelor.emdad.ui.garage;

import com.synelor.emdad.data.Reminder;

import d6.v0_2;
import d6.v_2;
import d6.w_2;

public final class GarageReminderSupplier implements f5.a_2 {
    public final int selector;
    public final Object value;

    public GarageReminderSupplier(int i, Object obj) {
        this.selector = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return GarageScreenKt.reminderProgress((Reminder) this.value);
            default:
                Enum[] entries = ((w_2) this.value).a;
                // The capacity equals the number of constants. An enum with three constants gives
                // a v_2 of size 3 and three k calls in declaration order. An empty array yields an
                // empty descriptor.
                v0_2 descriptor = new v_2(entries.length);
                // One non-optional element per enum constant
                for (Enum entry : entries) {
                    descriptor.k(entry.name(), false);
                }
                return descriptor;
        }
    }
}
