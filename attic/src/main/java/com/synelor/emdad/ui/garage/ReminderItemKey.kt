/*
 * Applies key to the reminder at an index to produce its key.
 */
package com.synelor.emdad.ui.garage

import com.synelor.emdad.data.Reminder

class ReminderItemKey(private val key: (Any?) -> Any?, private val items: List<Reminder>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
