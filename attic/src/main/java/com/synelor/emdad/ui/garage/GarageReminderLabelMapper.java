/*
 * Maps a Reminder to the result of reminderKey, casting the untyped argument first.
 */
package com.synelor.emdad.ui.garage;

import com.synelor.emdad.data.Reminder;

public final class GarageReminderLabelMapper implements f5.l_2 {
    @Override
    public final Object invoke(Object obj) {
        return GarageScreenKt.reminderKey((Reminder) obj);
    }
}
