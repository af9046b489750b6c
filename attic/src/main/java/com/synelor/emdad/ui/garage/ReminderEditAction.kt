/*
 * When invoked, sets the view model's editing field to the reminder's own record.
 */
package com.synelor.emdad.ui.garage

import com.synelor.emdad.data.Reminder

internal class ReminderEditAction(private val vm: GarageViewModel, private val reminder: Reminder) : () -> Unit {
    override fun invoke() {
        vm.editing = reminder.record
    }
}
