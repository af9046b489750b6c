/*
 * Maps an e1.e_2 value through mapReminder, casting the untyped argument first.
 */
package com.synelor.emdad.ui.garage;

public final class GarageReminderMapper implements f5.l_2 {
    @Override
    public final Object invoke(Object obj) {
        return GarageScreenKt.mapReminder((e1.e_2) obj);
    }
}
