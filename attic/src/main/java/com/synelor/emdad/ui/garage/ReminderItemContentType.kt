/*
 * Returns contentType applied to the reminder at the given index.
 */
package com.synelor.emdad.ui.garage

import com.synelor.emdad.data.Reminder

class ReminderItemContentType(private val contentType: (Any?) -> Any?, private val items: List<Reminder>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
