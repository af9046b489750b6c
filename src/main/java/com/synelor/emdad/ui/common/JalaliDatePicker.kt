/*
 * Shows a dialog for picking a Jalali date with three dropdown pickers for day, month and year.
 * The initial epoch day is converted into Jalali fields, and the chosen fields are converted back
 * to a Gregorian epoch day when the user confirms. The dialog holds year, month and day as
 * remembered state. Each Picker only reports a choice through its callback, and the month length
 * is worked out again from that state on every recomposition.
 */
package com.synelor.emdad.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.synelor.emdad.util.Jalali
import com.synelor.emdad.util.JalaliKt.fa
import java.time.LocalDate

@Composable
fun JalaliDateDialog(
    initialDay: Long,
    onDismiss: () -> Unit,
    onConfirm: (Long) -> Unit
) {
    // initialDay is read as an epoch day, which is the same unit that onConfirm receives.
    val initial = Jalali.ofEpochDay(initialDay)
    // today is used only to set the bounds of the year list.
    val today = Jalali.of(LocalDate.now())

    // initialize from initialDay
    var year  by remember { mutableIntStateOf(initial.y) }
    // These remember calls take no key, so a new initialDay passed in while the dialog is shown
    // does not reset year, month or day.
    var month by remember { mutableIntStateOf(initial.m) }
    var day   by remember { mutableIntStateOf(initial.d) }

    // figure out how many days this month really has
    val maxDay = Jalali.daysInMonth(year, month)

    // The day state is never lowered when the month or year changes. It is only clamped where it
    // is read. If day is 31 and a 30-day month is chosen, the state stays 31, but 30 is shown and
    // confirmed.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                // clamp day to the length of the selected month
                val safeDay = day.coerceAtMost(maxDay)
                val epochDay = Jalali
                    .toGregorian(year, month, safeDay)
                    .toEpochDay()
                onConfirm(epochDay)
            }) { Text("تأیید", style = MaterialTheme.typography.labelLarge) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("انصراف", style = MaterialTheme.typography.labelLarge) }
        },
        title = { Text("انتخاب تاریخ") },
        text = {

            Row(
                Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Picker(
                    fa(day.coerceAtMost(maxDay).toString()),
                    (1..maxDay).map { d ->
                        d to fa(d.toString())
                    }, // clamp here too
                    Modifier.weight(0.8f),
                    { day = it }
                )

                // month is 1-based, so MONTHS is indexed with month - 1.
                Picker(
                    Jalali.MONTHS[month - 1],
                    (1..12).map { it to Jalali.MONTHS[it - 1] },
                    Modifier.weight(1.3f),
                    { month = it }
                )

                // The list runs from ten years before today's Jalali year to six years after it,
                // 17 entries in all. An initial year outside that range still shows on the button
                // but cannot be picked again.
                Picker(
                    fa(year.toString()),
                    (today.y - 10..today.y + 6).map { it to fa(it.toString()) },
                    Modifier.weight(1f),
                    { year = it }
                )

            }
        }
    )
}

/**
 * Shows a button labelled with the current text that opens a menu of value and label pairs. Each
 * Picker keeps its own expanded flag.
 */
@Composable private fun Picker(
    text: String,
    values: List<Pair<Int,String>>,
    modifier: Modifier,
    onSelect: (Int) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }

    // wrap the button and the dropdown menu so the menu anchors to the button
    Box(modifier = modifier) {
        OutlinedButton(
            onClick = { expanded = true },
            modifier = Modifier.fillMaxWidth()
        ) { Text(text) }

        // Capping the height keeps long lists, such as the day and year lists, inside a menu that
        // scrolls.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.heightIn(max = 320.dp)
        ) {
            values.forEach { (v, label) ->
                DropdownMenuItem(
                    text = { Text(label) },
                    onClick = {
                        onSelect(v)
                        expanded = false
                    }
                )
            }

        }
    }


}
