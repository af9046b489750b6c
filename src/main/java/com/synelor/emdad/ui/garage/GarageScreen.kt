/*
 * Renders the garage tab of a car service log, choosing between a service editor, an empty-garage
 * prompt and the car's home list based on the view model's `editing` and `car` values.
 * `GarageHome` shows car chips, a summary card, upcoming reminders and past records. Taps on these
 * only set view-model fields such as `editing`, `carDialog` or `kmDialog`, and those fields bring
 * up `ServiceEditor`, `CarDialog` or `KmDialog` on the next pass. Each editor keeps its inputs in
 * remembered local state and passes a built `Car`, `ServiceRecord` or number to the view model
 * only on confirm. Every close path, whether confirm, cancel, delete or back, clears the field
 * that opened it.
 */
package com.synelor.emdad.ui.garage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.synelor.emdad.data.Car
import com.synelor.emdad.data.DueLevel
import com.synelor.emdad.data.Reminder
import com.synelor.emdad.data.ServiceRecord
import com.synelor.emdad.data.ServiceType
import com.synelor.emdad.ui.common.BigButton
import com.synelor.emdad.ui.common.Field
import com.synelor.emdad.ui.common.JalaliDateDialog
import com.synelor.emdad.ui.theme.Amber
import com.synelor.emdad.ui.theme.Danger
import com.synelor.emdad.ui.theme.Line
import com.synelor.emdad.ui.theme.Navy
import com.synelor.emdad.ui.theme.NavyLight
import com.synelor.emdad.ui.theme.Ok
import com.synelor.emdad.ui.theme.Steel
import com.synelor.emdad.util.Jalali
import com.synelor.emdad.util.JalaliKt.digitsOnly
import com.synelor.emdad.util.JalaliKt.fa
import com.synelor.emdad.util.JalaliKt.faGrouped
import java.time.LocalDate
import java.util.UUID

/**
 * Reads `m.editing` into a local so it can be smart-cast, because an assignable property of
 * another class cannot be. An open editor takes priority over both the home and empty views. The
 * car and km dialogs are composed afterwards, so they draw on top of whichever view was chosen.
 */
@Composable
fun GarageTab(m: GarageViewModel) {
    val editing = m.editing
    if (editing != null) {
        ServiceEditor(m, editing)
    } else {
        val car = m.car
        // The add action opens `CarDialog` with a default `Car()`. `CarDialog` treats it as new as
        // long as its id matches none of the cars in `m.data.cars`.
        if (car == null) EmptyGarage { m.carDialog = Car() } else GarageHome(m, car)
    }
    m.carDialog?.let { CarDialog(m, it) }
    // Needs both the flag and a selected car. With no car the flag is left as it is and nothing is
    // shown.
    if (m.kmDialog) m.car?.let { KmDialog(m, it) }
}

/**
 * Centred placeholder for a garage with no car yet; `onAdd` is its only action.
 */
@Composable
private fun EmptyGarage(onAdd: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Surface(Modifier.size(110.dp), shape = CircleShape, color = Amber.copy(alpha = 0.18f)) {
            Box(contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.DirectionsCar, null, Modifier.size(56.dp), tint = Amber)
            }
        }
        Spacer(Modifier.height(18.dp))
        Text("دفترچه سرویس", style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(6.dp))
        Text(
            "تعویض روغن، فیلتر، تسمه و… را ثبت کنید؛\nموقعش که برسد خبرتان می\u200cکنیم.",
            color = Steel, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(24.dp))
        BigButton("افزودن خودرو", onAdd, icon = Icons.Filled.Add, enabled = true)
    }
}

/**
 * Home list for the selected car: a chip row, a summary card, a new-service button, then reminder
 * and history sections.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun GarageHome(m: GarageViewModel, car: Car) {
    // Both derived lists are remembered with `car` as the key, so they are rebuilt only when a
    // `Car` that is not equal to the previous one arrives.
    val reminders = remember(car) { com.synelor.emdad.data.reminders(car) }
    val history = remember(car) {
        // Newest first: later day wins, and on the same day the higher km wins. For example, two
        // records on one day at 10000 and 12000 km list the 12000 one first.
        car.records.sortedWith(compareByDescending<ServiceRecord> { it.day }.thenByDescending { it.km })
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per stored car; the chip whose id equals the shown car's id is marked
                // selected, and tapping a chip passes its id to `m.select`.
                for (other in m.data.cars) {
                    FilterChip(
                        selected = other.id == car.id,
                        onClick = { m.select(other.id) },
                        label = { Text(other.title) },
                        leadingIcon = { Icon(Icons.Filled.DirectionsCar, null, Modifier.size(18.dp)) },
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = Navy,
                            selectedLabelColor = Color.White,
                            selectedLeadingIconColor = Amber,
                        ),
                    )
                }
                // A never-selected trailing chip that opens the car dialog with a default `Car()`,
                // the same way `EmptyGarage` does.
                FilterChip(
                    selected = false,
                    onClick = { m.carDialog = Car() },
                    label = { Text("خودرو جدید") },
                    leadingIcon = { Icon(Icons.Filled.Add, null, Modifier.size(18.dp)) },
                )
            }
        }
        item {
            Card(shape = RoundedCornerShape(20.dp), colors = CardDefaults.cardColors(containerColor = Navy)) {
                Column(Modifier.fillMaxWidth().padding(18.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(car.title, Modifier.weight(1f), color = Color.White, style = MaterialTheme.typography.headlineSmall)
                        // Opens `CarDialog` prefilled with the shown car. Its id is already
                        // stored, so the dialog runs in edit mode.
                        IconButton(onClick = { m.carDialog = car }) {
                            Icon(Icons.Filled.Edit, null, tint = Color.White)
                        }
                    }
                    Spacer(Modifier.height(6.dp))
                    // The whole odometer panel is clickable and only raises `kmDialog`; the
                    // reading itself is changed in `KmDialog`.
                    Surface(
                        modifier = Modifier.fillMaxWidth().clickable { m.kmDialog = true },
                        shape = RoundedCornerShape(14.dp),
                        color = NavyLight,
                    ) {
                        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Speed, null, tint = Amber)
                            Spacer(Modifier.size(10.dp))
                            Column(Modifier.weight(1f)) {
                                Text("کارکرد فعلی", color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
                                // A km of zero or less is shown as a not-recorded label rather
                                // than as "0 km".
                                Text(
                                    if (car.km > 0) "${faGrouped(car.km)} کیلومتر" else "ثبت نشده",
                                    color = Color.White, style = MaterialTheme.typography.titleLarge,
                                )
                            }
                            Text("به\u200cروزرسانی", color = Amber, style = MaterialTheme.typography.labelMedium)
                        }
                    }
                }
            }
        }
        // Starts a new record from `newRecord(car)`. Its empty id is what makes `ServiceEditor`
        // treat it as new.
        item { BigButton("ثبت سرویس جدید", { m.editing = newRecord(car) }, icon = Icons.Filled.Build, enabled = true) }
        // Both the reminder and the history sections sit in the else branch, so an empty reminder
        // list shows only the hint text.
        if (reminders.isEmpty()) {
            item {
                Text("هنوز سرویسی در برنامه نیست. روی «ثبت سرویس جدید» بزنید تا نوبت بعدی سرویس\u200cها را برایتان محاسبه کنم.", color = Steel)
            }
        } else {
            item { Text("سررسیدهای بعدی", color = Steel, style = MaterialTheme.typography.bodyMedium) }
            // Keys are prefixed "r" and "h" because one record id can appear in both lists, and
            // LazyColumn keys must be unique across the whole list.
            items(reminders, key = { "r${it.record.id}" }) { r -> ReminderCard(r) { m.editing = r.record } }
            item { Text("تاریخچه سرویس", color = Steel, style = MaterialTheme.typography.bodyMedium) }
            items(history, key = { "h${it.id}" }) { rec ->
                HistoryRow(rec) { m.editing = rec }
            }
        }
        item { Spacer(Modifier.height(24.dp)) }
    }
}

/**
 * Card for one reminder; tapping it runs `onClick`, which the caller uses to open that reminder's
 * record in the editor.
 */
@Composable
private fun ReminderCard(r: Reminder, onClick: () -> Unit) {
    // The level picks one colour, which the card reuses for the border, icon, status text and
    // progress bar.
    val color = when (r.level) {
        DueLevel.OVERDUE -> Danger
        DueLevel.SOON -> Amber
        DueLevel.OK -> Ok
    }
    // Branches are checked in order: overdue wins regardless of the remaining amounts, then both
    // km and days, then either one alone. For example, SOON with kmLeft 1500 and daysLeft 40 takes
    // the combined branch and shows both numbers.
    val status = when {
        r.level == DueLevel.OVERDUE -> "موعدش رسیده"
        r.kmLeft != null && r.daysLeft != null -> "${faGrouped(r.kmLeft)} کیلومتر یا ${fa(r.daysLeft.toString())} روز مانده"
        r.kmLeft != null -> "${faGrouped(r.kmLeft)} کیلومتر مانده"
        r.daysLeft != null -> "${fa(r.daysLeft.toString())} روز مانده"
        else -> "بدون هشدار"
    }
    // OK cards get a thin 1dp neutral border; SOON and OVERDUE get a 2dp border in the level
    // colour.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(
            if (r.level == DueLevel.OK) 1.dp else 2.dp,
            if (r.level == DueLevel.OK) Line else color,
        ),
    ) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Surface(Modifier.size(40.dp), shape = CircleShape, color = color.copy(alpha = 0.15f)) {
                    Box(contentAlignment = Alignment.Center) {
                        // OK shows the service icon; any other level shows the notification icon.
                        Icon(
                            if (r.level == DueLevel.OK) Icons.Filled.Build else Icons.Filled.Notifications,
                            null, tint = color,
                        )
                    }
                }
                Spacer(Modifier.size(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(r.record.type.title, style = MaterialTheme.typography.titleMedium)
                    Text(
                        status, color = if (r.level == DueLevel.OK) Steel else color,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // A target of 0 means none, so the bar and the target line appear only when the record
            // has a km or a date target.
            if (r.record.nextKm > 0 || r.record.nextDay > 0L) {
                Spacer(Modifier.height(10.dp))
                LinearProgressIndicator(
                    progress = { r.progress },
                    modifier = Modifier.fillMaxWidth().height(6.dp),
                    color = color,
                    trackColor = Line,
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp,
                    drawStopIndicator = {},
                )
                Spacer(Modifier.height(6.dp))
                // Only positive targets are kept. With nextKm 15000 and nextDay 0 the line shows
                // just the km entry; with both set they are joined by the "or" separator.
                val targets = listOfNotNull(
                    r.record.nextKm.takeIf { it > 0 }?.let { "${faGrouped(it)} کیلومتر" },
                    r.record.nextDay.takeIf { it > 0L }?.let { Jalali.format(it) },
                )
                Text(
                    "نوبت بعد: ${targets.joinToString(" یا ")}",
                    color = Steel, style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * One past record: type title on the left, date and, when positive, km on the right; a tap opens
 * it in the editor.
 */
@Composable
private fun HistoryRow(rec: ServiceRecord, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = Color.White,
    ) {
        Row(Modifier.padding(horizontal = 14.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(rec.type.title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            Column(horizontalAlignment = Alignment.End) {
                Text(Jalali.format(rec.day), style = MaterialTheme.typography.bodySmall)
                if (rec.km > 0) {
                    Text("${faGrouped(rec.km)} کیلومتر", color = Steel, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/**
 * One dialog for both adding and editing. `isNew` is true when no stored car shares the initial
 * car's id, and only existing cars get a delete button.
 */
@Composable
private fun CarDialog(m: GarageViewModel, initial: Car) {
    val isNew = m.data.cars.none { it.id == initial.id }
    // Inputs are remembered without a key, so they are seeded from `initial` when the dialog first
    // appears and then follow the user's typing.
    var name by remember { mutableStateOf(initial.name) }
    // A zero km opens as an empty field rather than "0".
    var km by remember { mutableStateOf(if (initial.km > 0) initial.km.toString() else "") }
    var confirmDelete by remember { mutableStateOf(false) }
    // On save, an empty or unparsable km becomes 0. `kmDay` is reset to today only when the km
    // number changed, so re-saving a car just to rename it keeps the date of its last reading:
    // 50000 to 50000 keeps `kmDay`, 50000 to 52000 sets today.
    AlertDialog(
        onDismissRequest = { m.carDialog = null },
        confirmButton = {
            TextButton(onClick = {
                val newKm = digitsOnly(km).toIntOrNull() ?: 0
                m.saveCar(initial.copy(
                    name = name.trim(), km = newKm,
                    kmDay = if (newKm != initial.km) LocalDate.now().toEpochDay() else initial.kmDay,
                ))
                m.carDialog = null
            }) { Text("ذخیره") }
        },
        dismissButton = { TextButton(onClick = { m.carDialog = null }) { Text("انصراف") } },
        title = { Text(if (isNew) "افزودن خودرو" else "ویرایش خودرو") },
        text = {
            Column {
                // The name is cut to 40 characters as it is typed; saving also trims spaces.
                Field(name, { name = it.take(40) }, "نام خودرو", placeholder = "مثلا\u064b: \u06f2\u06f0\u06f6 مادرم")
                // Input is reduced to digits and at most 7 characters, so the largest value,
                // 9999999, always fits in an Int when parsed.
                Field(
                    km, { km = digitsOnly(it).take(7) }, "کارکرد فعلی (اختیاری)",
                    keyboardType = KeyboardType.Number, suffix = "کیلومتر",
                )
                if (!isNew) {
                    TextButton(onClick = { confirmDelete = true }) { Text("حذف خودرو", color = Danger) }
                }
            }
        },
    )
    // Second-step confirmation. Confirming calls `deleteCar` with the car's id and clears
    // `carDialog`, which closes both dialogs together.
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    m.deleteCar(initial.id)
                    m.carDialog = null
                }) { Text("حذف", color = Danger) }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text("انصراف") } },
            title = { Text("حذف «${initial.title}»؟") },
            text = { Text("همهٔ سرویس\u200cهای ثبت شده برای این خودرو هم حذف می\u200cشود.") },
        )
    }
}

/**
 * Quick odometer update for the selected car. The field keeps only digits, capped at 7. On save an
 * empty field gives null from `toIntOrNull`, so `setKm` is skipped, and the dialog closes either
 * way.
 */
@Composable
private fun KmDialog(m: GarageViewModel, car: Car) {
    // Seeded once from the car's km, with zero shown as an empty field.
    var km by remember { mutableStateOf(if (car.km > 0) car.km.toString() else "") }
    AlertDialog(
        onDismissRequest = { m.kmDialog = false },
        confirmButton = {
            TextButton(onClick = {
                km.toIntOrNull()?.let { m.setKm(it) }
                m.kmDialog = false
            }) { Text("ذخیره") }
        },
        dismissButton = { TextButton(onClick = { m.kmDialog = false }) { Text("انصراف") } },
        title = { Text("کیلومترشمار") },
        text = {
            Column {
                Text(
                    "عدد کیلومترشمار را وارد کنید تا یادآوری\u200cها دقیق باشند.",
                    color = Steel, style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(10.dp))
                Field(
                    km, { km = digitsOnly(it).take(7) }, "کیلومتر",
                    keyboardType = KeyboardType.Number, suffix = "کیلومتر",
                )
            }
        },
    )
}

/**
 * Full-screen form that replaces the home list while `m.editing` is set. The record's fields are
 * copied into local state once, and nothing reaches the view model until Save builds a fresh
 * `ServiceRecord`. An empty id marks a new record, which is why new records start with automatic
 * next-due filling on.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ServiceEditor(m: GarageViewModel, record: ServiceRecord) {
    // `newRecord` sets the empty id; existing records keep their stored id and show the delete
    // button.
    val isNew = record.id.isEmpty()
    var type by remember { mutableStateOf(record.type) }
    var day by remember { mutableLongStateOf(record.day) }
    var km by remember { mutableStateOf(if (record.km > 0) record.km.toString() else "") }
    var nextKm by remember { mutableStateOf(if (record.nextKm > 0) record.nextKm.toString() else "") }
    var nextDay by remember { mutableLongStateOf(record.nextDay) }
    // While set, changing the type, day or km refills the next-due fields; editing them by hand clears it.
    var autoNext by remember { mutableStateOf(isNew) }
    var pickDay by remember { mutableStateOf(false) }
    var pickNext by remember { mutableStateOf(false) }
    var confirmDelete by remember { mutableStateOf(false) }

    // Rebuilds both next-due targets from the current type, day and km, but only while `autoNext`
    // is on. Callers assign the changed state first, because `recalc` reads the state variables
    // directly. With done km 48000 and a type km of 10000, the km target becomes "58000". A done
    // km of 0 or a type km of 0 gives an empty km target.
    fun recalc() {
        if (!autoNext) return
        val doneKm = digitsOnly(km).toIntOrNull() ?: 0
        nextKm = if (doneKm > 0 && type.km > 0) (type.km + doneKm).toString() else ""
        // `plusMonths` clamps to the month's last day; for example, a 31 January plus one month
        // lands on the last day of February. A type with no month interval gives 0, meaning no
        // date target.
        nextDay = if (type.months > 0) {
            LocalDate.ofEpochDay(day).plusMonths(type.months.toLong()).toEpochDay()
        } else {
            0L
        }
    }

    // System back leaves the editor without saving, the same as Cancel.
    BackHandler { m.editing = null }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(if (isNew) "ثبت سرویس" else "ویرایش سرویس", style = MaterialTheme.typography.headlineSmall)
        // Shows an empty line when no car is selected.
        Text(m.car?.title ?: "", color = Steel, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(16.dp))
        Text("چه کاری انجام شد؟", style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // One chip per `ServiceType` entry. Picking one sets the type, then refills the
            // targets if automatic filling is still on.
            for (t in ServiceType.entries) {
                FilterChip(
                    selected = t == type,
                    onClick = {
                        type = t
                        recalc()
                    },
                    label = { Text(t.title) },
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = Navy,
                        selectedLabelColor = Color.White,
                    ),
                )
            }
        }
        Step("انجام شده در", Icons.Filled.Build)
        DateButton(Jalali.format(day)) { pickDay = true }
        Spacer(Modifier.height(8.dp))
        // Done km is filtered to digits and capped at 7 characters, and each keystroke reruns
        // `recalc`.
        Field(
            km, {
                km = digitsOnly(it).take(7)
                recalc()
            }, "کیلومتر خودرو در آن زمان",
            keyboardType = KeyboardType.Number, suffix = "کیلومتر",
        )
        Step("ک\u0650ی یادم بیندازی؟", Icons.Filled.Notifications)
        // A manual edit of the km target switches automatic filling off for the rest of this
        // editor session. After that, later type, day or km changes leave both targets alone. If
        // the field parses to nothing, 0 is saved.
        Field(
            nextKm, {
                nextKm = digitsOnly(it).take(7)
                autoNext = false
            }, "در کیلومتر",
            placeholder = "خالی = هشدار کیلومتری نمی\u200cخواهم",
            keyboardType = KeyboardType.Number, suffix = "کیلومتر",
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The label shows the chosen date, or a prompt when the date target is 0.
            DateButton(
                if (nextDay > 0L) "یا در تاریخ " + Jalali.format(nextDay) else "یا در تاریخ… (انتخاب)",
                Modifier.weight(1f),
            ) { pickNext = true }
            // Clearing sets the date target to 0, meaning no date reminder, and also stops
            // automatic filling so `recalc` cannot restore it.
            if (nextDay > 0L) {
                TextButton(onClick = {
                    nextDay = 0L
                    autoNext = false
                }) { Text("پاک کردن") }
            }
        }
        Text(
            "هر کدام زودتر برسد، اعلان یادآوری می\u200cآید.",
            Modifier.padding(top = 6.dp), color = Steel, style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(22.dp))
        // Save is always enabled and does no checks. A new record gets a random UUID while an
        // existing one keeps its id, and any km field that does not parse is stored as 0. Clearing
        // `editing` afterwards returns to the home list.
        BigButton("ذخیره", {
            m.saveRecord(
                ServiceRecord(
                    if (isNew) UUID.randomUUID().toString() else record.id,
                    type,
                    day,
                    digitsOnly(km).toIntOrNull() ?: 0,
                    digitsOnly(nextKm).toIntOrNull() ?: 0,
                    nextDay,
                )
            )
            m.editing = null
        }, enabled = true)
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(
                onClick = { m.editing = null },
                modifier = Modifier.weight(1f).heightIn(min = 48.dp),
            ) { Text("انصراف") }
            // Only stored records can be deleted.
            if (!isNew) {
                OutlinedButton(
                    onClick = { confirmDelete = true },
                    modifier = Modifier.weight(1f).heightIn(min = 48.dp),
                    border = BorderStroke(1.dp, Danger),
                ) { Text("حذف", color = Danger) }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
    // Picking a done date assigns it and closes the picker before `recalc`, so the date target
    // moves with the new day while automatic filling is on.
    if (pickDay) {
        JalaliDateDialog(day, { pickDay = false }) { picked ->
            day = picked
            pickDay = false
            recalc()
        }
    }
    if (pickNext) {
        // The picker opens at the current date target, or six months from today when none is set.
        // Picking a date counts as a manual edit and turns automatic filling off.
        JalaliDateDialog(
            if (nextDay > 0L) nextDay else LocalDate.now().plusMonths(6L).toEpochDay(),
            { pickNext = false },
        ) { picked ->
            nextDay = picked
            autoNext = false
            pickNext = false
        }
    }
    // Confirming calls `deleteRecord` with the record's id, then clears `editing` so the editor
    // closes along with this dialog.
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    m.deleteRecord(record.id)
                    m.editing = null
                }) { Text("حذف", color = Danger) }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text("انصراف") } },
            title = { Text("این سرویس حذف شود؟") },
        )
    }
}

/**
 * Section header: a small amber icon followed by a title, with extra space above to separate form
 * sections.
 */
@Composable
private fun Step(title: String, icon: ImageVector) {
    Row(Modifier.padding(top = 20.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(20.dp), tint = Amber)
        Spacer(Modifier.size(8.dp))
        Text(title, style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * The caller's modifier comes before `fillMaxWidth`, so inside a Row with `weight(1f)` the button
 * fills only its weighted share.
 */
@Composable
private fun DateButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth().heightIn(min = 52.dp)) {
        Icon(Icons.Filled.CalendarMonth, null)
        Spacer(Modifier.size(8.dp))
        Text(text, Modifier.weight(1f))
    }
}

/**
 * Seeds a new editor: OIL type, today, and the car's current km. The targets use the same rules as
 * `recalc`. A car with km 0 therefore gets no km target, because there is no reading to add the
 * interval to. The empty id marks the record as new for `ServiceEditor`.
 */
private fun newRecord(car: Car): ServiceRecord {
    val type = ServiceType.OIL
    val today = LocalDate.now()
    return ServiceRecord(
        id = "",
        type = type,
        day = today.toEpochDay(),
        km = car.km,
        nextKm = if (car.km > 0 && type.km > 0) car.km + type.km else 0,
        nextDay = if (type.months > 0) today.plusMonths(type.months.toLong()).toEpochDay() else 0L,
    )
}
