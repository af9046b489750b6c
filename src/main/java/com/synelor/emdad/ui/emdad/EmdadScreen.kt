/*
 * Drives a vehicle assistance request through screens chosen by the model's step: map-based
 * location, then vehicle and contact details, then tracking. EmdadTab picks the screen from
 * model.step and layers a message dialog and an offline dialog over it. Nearly all state lives on
 * EmdadViewModel; each screen reads its fields and writes user input straight back. Local remember
 * state holds only what menus are open, the brand text being typed and whether location was
 * already requested. Notice is a tinted banner that LocationStep shows above the map.
 */
package com.synelor.emdad.ui.emdad

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synelor.emdad.ui.common.BigButton
import com.synelor.emdad.ui.common.Field
import com.synelor.emdad.ui.common.GhostButton
import com.synelor.emdad.ui.theme.Amber
import com.synelor.emdad.ui.theme.Navy
import com.synelor.emdad.ui.theme.Steel
import com.synelor.emdad.util.Intents
import com.synelor.emdad.util.Locator
import com.synelor.emdad.util.JalaliKt.fa

@Composable
fun EmdadTab(model: EmdadViewModel) {
    // The when runs on every recomposition, so setting model.step alone swaps screens; steps are
    // not back-stack entries, which is why DetailsStep installs its own BackHandler.
    when (model.step) {
        Step.LOCATION -> LocationStep(model)
        Step.DETAILS -> DetailsStep(model)
        Step.TRACKING -> RadarScreen(model)
    }

    // Any non-null model.message shows this dialog, and both dismiss paths set it back to null,
    // which is the only way it closes; LocationStep writes here when location permission is
    // denied.
    model.message?.let { msg ->
        AlertDialog(
            onDismissRequest = { model.message = null },
            confirmButton = {
                TextButton(onClick = { model.message = null }) { Text("باشه") }
            },
            text = { Text(msg) },
        )
    }

    // قطع ارتباط: ارسال پیام کوتاه یا تماس مستقیم
    if (model.offlineDialog) {
        // Read during composition because onClick lambdas are not composable and cannot read
        // LocalContext themselves.
        val context = LocalContext.current
        // Each button clears offlineDialog before firing its intent, so the dialog is gone when
        // the user returns from the SMS or dialer app; tapping outside closes it without sending
        // anything.
        AlertDialog(
            onDismissRequest = { model.offlineDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    model.offlineDialog = false
                    Intents.sms(context, model.phone, model.smsText())
                }) {
                    Text("ارسال پیام کوتاه", fontWeight = FontWeight.Bold)
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    model.offlineDialog = false
                    Intents.dial(context, model.phone)
                }) {
                    Text("تماس")
                }
            },
            icon = { Icon(Icons.Filled.Warning, null) },
            title = { Text("ارتباط موقت", fontWeight = FontWeight.Bold) },
            text = {
                Text(
                    "مشکلی در ارتباط با سرور پیش آمده. می\u200cتوانید درخواست امداد را با پیام کوتاه بفرستید یا مستقیم تماس بگیرید.",
                    lineHeight = 22.sp,
                )
            },
        )
    }
}

// ══════════════════════════════════════════════════════════════════════
// مرحلهٔ ۱ — انتخاب موقعیت: نقشه + دقت پیدایش مکان + تأیید دستی
// ══════════════════════════════════════════════════════════════════════
@Composable
private fun LocationStep(model: EmdadViewModel) {
    // Needed by Locator.hasFine and to build the permission request.
    val context = LocalContext.current
    // Fine and coarse are requested together and any single grant counts, so coarse-only access
    // still calls model.locate(); denying both only shows a hint that the pin can be placed by
    // hand.
    val permLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { result ->
        if (result.values.any { it }) {
            model.locate()
        } else {
            model.message = "بدون دسترسی به موقعیت هم می\u200cتوانید نقشه را جابه\u200cجا کنید تا سنجاق روی محل شما قرار بگیرد."
        }
    }
    // rememberSaveable keeps the flag across rotation, so the automatic request runs once; the
    // state is dropped when this step leaves composition, so returning from DetailsStep asks
    // again.
    val asked = rememberSaveable { mutableStateOf(false) }

    // Skips the system prompt when fine location is already granted; otherwise the launcher
    // callback above decides whether locate runs.
    fun askLocate() {
        if (Locator.hasFine(context)) model.locate()
        else permLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    // بار اول، خودکار دنبال دقیق‌ترین موقعیت می‌رود
    LaunchedEffect(Unit) { if (!asked.value) { asked.value = true; askLocate() } }

    // Notice, map and bottom card stack vertically; the map box takes whatever height the other
    // two leave.
    Column(Modifier.fillMaxSize()) {
        // نوار راهنما
        if (model.notice.isNotBlank()) {
            Notice(model.notice)
        }

        // With weight(1f) the map shrinks as the card grows, for example when imePadding lifts the
        // card above the keyboard.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            // Center moves are copied into model.center and user touches go to onUserMovedMap, so
            // the model knows where the pin is.
            MapPicker(
                initialCenter = model.start,
                target = model.target,
                fix = model.fix,
                onCenterChanged = { model.center = it },
                onUserTouched = { model.onUserMovedMap() },
                modifier = Modifier.fillMaxSize(),
            )

            // دکمهٔ پیدا کردن موقعیت من
            FloatingActionButton(
                onClick = { askLocate() },
                modifier = Modifier.align(Alignment.BottomStart).padding(16.dp),
                containerColor = Color.White,
                contentColor = Navy,
            ) {
                // The spinner only changes the icon; taps during locating still call askLocate.
                if (model.locating) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                else Icon(Icons.Filled.MyLocation, "موقعیت من")
            }

            // نوار دقت موقعیت فعلی
            Surface(
                modifier = Modifier.align(Alignment.TopCenter).padding(12.dp),
                shape = RoundedCornerShape(12.dp),
                color = Navy.copy(alpha = 0.9f),
            ) {
                // Text comes from locationHint, so it follows model.fix and model.locating on each
                // recomposition.
                Text(
                    text = locationHint(model),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // کارت پایین: نشانی + تأیید
        Surface(
            shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
            shadowElevation = 12.dp,
        ) {
            // imePadding keeps the address field and confirm button above the on-screen keyboard.
            Column(Modifier.padding(16.dp).imePadding()) {
                // Shown whenever the model flags that only approximate location access is
                // available.
                if (model.preciseMissing) {
                    Text(
                        "دسترسی موقعیت روی «تقریبی» است و خطا تا چند کیلومتر می\u200cرسد. دکمه موقعیت را بزنید و «دقیق» را انتخاب کنید.",
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = Color(0xFFB42318),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Text("الان کجا موندی؟", style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(8.dp))
                // Free-text address bound to model.address, between two and three visible lines.
                OutlinedTextField(
                    value = model.address,
                    onValueChange = { model.address = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("نشانی یا نشانه\u200cای از محل") },
                    maxLines = 3,
                    minLines = 2,
                )
                Spacer(Modifier.height(12.dp))
                // Any check of the chosen location happens inside model.toDetails(); this button
                // only forwards the tap.
                BigButton(
                    "تأیید محل و ادامه",
                    onClick = { model.toDetails() },
                    fill = true,
                )
            }
        }
    }
}

/**
 * Branch order matters: both null-fix cases come first, so the later branches can read f.accuracy.
 * Example: a fix with accuracy 12.7 while locating is false hits the last branch, and toInt()
 * truncates it to 12 before fa is applied.
 */
private fun locationHint(model: EmdadViewModel): String {
    val f = model.fix
    return when {
        f == null && model.locating -> "در حال پیدا کردن موقعیت شما…"
        f == null -> "نقشه را جابه\u200cجا کنید تا سنجاق روی محل خودرو باشد"
        // A fix exists but locating is still running, so the current accuracy shows while it is
        // refined.
        model.locating -> "در حال دقیق\u200cتر کردن موقعیت… (دقت ${fa(f.accuracy.toInt().toString())} متر)"
        else -> "دقت موقعیت: ${fa(f.accuracy.toInt().toString())} متر — سنجاق را دقیق روی خودرو بگذارید"
    }
}

// ══════════════════════════════════════════════════════════════════════
// مرحلهٔ ۲ — مشخصات خودرو + ماهیت مشکل
// ══════════════════════════════════════════════════════════════════════
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun DetailsStep(model: EmdadViewModel) {
    // Back returns to the location step through the model instead of leaving the screen.
    BackHandler { model.backToLocation() }
    val context = LocalContext.current

    // Scrolling plus imePadding keeps the lower fields and buttons reachable while the keyboard is
    // open.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .imePadding(),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { model.backToLocation() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "بازگشت")
            }
            Text("مشخصات خودرو", style = MaterialTheme.typography.headlineSmall)
        }
        Spacer(Modifier.height(8.dp))

        // ── برند خودرو (Searchable Textbox) ──
        val brandFocused = remember { mutableStateOf(false) }
        // Seeded from model.brand only when first composed; plain remember, so after rotation the
        // text resets to the confirmed brand.
        val brandQuery = remember { mutableStateOf(model.brand) }

        // پیشنهاد برند بر اساس متن واردشده
        val suggestions = model.brands.filter {
            // The full list shows when the query is blank or still equals the confirmed brand, so
            // reopening the menu offers every brand; otherwise a case-sensitive substring match on
            // the trimmed query filters it.
            brandQuery.value.isBlank() || brandQuery.value == model.brand || it.contains(brandQuery.value.trim())
        }

        // Menu openness follows brandFocused, which typing sets to true and a pick or dismiss sets
        // to false.
        ExposedDropdownMenuBox(
            expanded = brandFocused.value,
            onExpandedChange = { brandFocused.value = it },
        ) {
            // Any edit that differs from the confirmed brand clears model.brand, so only a menu
            // pick sets it. Example: after picking a brand, adding then deleting a letter leaves
            // model.brand blank, because the retyped text is compared against the already cleared
            // value.
            OutlinedTextField(
                value = brandQuery.value,
                onValueChange = {
                    brandQuery.value = it
                    brandFocused.value = true
                    if (it != model.brand) model.brand = ""
                },
                modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryEditable),
                label = { Text("برند خودرو") },
                placeholder = { Text("مثلاً پژو، سراتو") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = brandFocused.value) },
                supportingText = if (model.brandError) {
                    { Text("برند خودرو را از فهرست انتخاب کنید") }
                } else null,
                isError = model.brandError,
                singleLine = true,
            )
            // Stays closed when no brand matches, even while brandFocused is true.
            ExposedDropdownMenu(
                expanded = brandFocused.value && suggestions.isNotEmpty(),
                onDismissRequest = { brandFocused.value = false },
                modifier = Modifier.heightIn(max = 320.dp),
            ) {
                // A pick updates the model and the visible text together and clears brandError;
                // nothing else here clears that error.
                suggestions.forEach { b ->
                    DropdownMenuItem(
                        text = { Text(b) },
                        onClick = {
                            model.brand = b
                            brandQuery.value = b
                            model.brandError = false
                            brandFocused.value = false
                        },
                    )
                }
            }
        }

        // ── شهر ──
        val citySheet = remember { mutableStateOf(false) }
        // The city field is read-only, so the only way to change model.city is a pick from this
        // menu.
        ExposedDropdownMenuBox(
            expanded = citySheet.value,
            onExpandedChange = { citySheet.value = it },
            modifier = Modifier.padding(top = 12.dp),
        ) {
            // A blank city is shown with the same label as the last menu option.
            OutlinedTextField(
                value = model.city.ifBlank { "سایر شهرها" },
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
                readOnly = true,
                label = { Text("شهر محل امداد") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = citySheet.value) },
                singleLine = true,
            )
            // The menu lists every city name plus an empty string last; picking it stores a blank
            // city.
            ExposedDropdownMenu(
                expanded = citySheet.value,
                onDismissRequest = { citySheet.value = false },
                modifier = Modifier.heightIn(max = 320.dp),
            ) {
                // گزینهٔ خالی یعنی «سایر شهرها»
                (model.cities.map { it.name } + "").forEach { c ->
                    DropdownMenuItem(
                        text = { Text(c.ifBlank { "سایر شهرها" }) },
                        onClick = {
                            model.city = c
                            citySheet.value = false
                        },
                    )
                }
            }
        }

        // ── ماهیت مشکل (Chip Selection) ──
        Text(
            "چه مشکلی پیش آمده؟",
            modifier = Modifier.padding(top = 18.dp, bottom = 6.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        // At most one problem is selected; tapping the selected chip again sets model.problem back
        // to blank.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            model.problems.forEach { issue ->
                FilterChip(
                    selected = model.problem == issue,
                    onClick = { model.problem = if (model.problem == issue) "" else issue },
                    label = { Text(issue) },
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = Amber,
                        selectedLabelColor = Navy,
                    ),
                )
            }
        }

        Spacer(Modifier.height(10.dp))
        // Optional multi-line note bound to model.note.
        Field(
            model.note,
            { model.note = it },
            "توضیح بیشتر (اختیاری)",
            placeholder = "مثلاً لاستیک جلو سمت راست پنچر شده",
            singleLine = false,
            minLines = 2,
        )

        Text(
            "اطلاعات تماس",
            modifier = Modifier.padding(top = 6.dp, bottom = 6.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        // Name goes straight to model.name; in the mobile field below, every edit also clears
        // mobileError, so an error shown after submit disappears at the first keystroke.
        Field(model.name, { model.name = it }, "نام و نام خانوادگی")

        // ── موبایل ──
        OutlinedTextField(
            value = model.mobile,
            onValueChange = { v -> model.mobile = v; model.mobileError = null },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("شماره موبایل") },
            placeholder = { Text("۰۹۱۲۳۴۵۶۷۸۹") },
            supportingText = model.mobileError?.let { err -> { Text(err) } },
            isError = model.mobileError != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        // Plain helper text under the mobile field; it sets no state.
        Text(
            "امدادگر با همین شماره با شما تماس می\u200cگیرد.",
            modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
            color = Steel,
            style = MaterialTheme.typography.bodySmall,
        )

        // Submission logic and its loading flag both live in the model; the button reflects
        // model.submitting.
        BigButton("درخواست امداد", onClick = { model.submit() }, fill = true, loading = model.submitting)
        Spacer(Modifier.height(10.dp))
        // Dials model.phone directly, without submitting the form.
        GhostButton(
            "مستقیم تماس می\u200cگیرم",
            onClick = { Intents.dial(context, model.phone) },
            icon = Icons.Filled.Call,
        )
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Full-width banner with an info icon; LocationStep shows it only when model.notice is not blank.
 */
@Composable
fun Notice(text: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(Amber.copy(alpha = 0.22f))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Info, null, tint = Navy, modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(8.dp))
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}
