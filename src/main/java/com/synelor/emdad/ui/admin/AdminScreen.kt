/*
 * Draws the admin side of the app: a login dialog and a live list of incoming requests, each shown
 * as a card with call, navigation and status buttons. Both composables read and write
 * AdminViewModel directly. The dialog edits username, password and loginOpen and calls login. The
 * screen reports visibility changes, reads loading, error, items and busyId, and calls refresh and
 * logout. Each RequestCard is a stateless view of one Api.Req. It decides which status actions to
 * offer from the request's type and current status, then sends the chosen status back through
 * model.setStatus.
 */
package com.synelor.emdad.ui.admin

import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.synelor.emdad.data.Api
import com.synelor.emdad.ui.theme.Amber
import com.synelor.emdad.ui.theme.Danger
import com.synelor.emdad.ui.theme.Line
import com.synelor.emdad.ui.theme.Navy
import com.synelor.emdad.ui.theme.Ok
import com.synelor.emdad.ui.theme.Steel
import com.synelor.emdad.util.Intents
import com.synelor.emdad.util.JalaliKt.fa

@Composable
fun AdminLoginDialog(model: AdminViewModel) {
    // While a login is in flight, outside taps are ignored, so the dialog cannot close halfway
    // through a request.
    AlertDialog(
        onDismissRequest = { if (!model.loggingIn) model.loginOpen = false },
        title = { Text("ورود") },
        text = {
            Column {
                TextField(
                    value = model.username,
                    onValueChange = { model.username = it },
                    label = { Text("نام کاربری") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(8.dp))
                TextField(
                    value = model.password,
                    onValueChange = { model.password = it },
                    label = { Text("گذرواژه") },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    modifier = Modifier.fillMaxWidth()
                )
                // The error line only takes up space when the model holds a non-null loginError.
                model.loginError?.let {
                    Text(
                        it,
                        color = Danger,
                        modifier = Modifier.padding(top = 8.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { model.login() },
                enabled = !model.loggingIn && model.password.isNotEmpty()
            ) {
                Text(if (model.loggingIn) "در حال ورود…" else "ورود")
            }
        },
        dismissButton = {
            TextButton(onClick = { model.loginOpen = false }, enabled = !model.loggingIn) {
                Text("انصراف")
            }
        }
    )
}

/**
 * The screen owns only one piece of local state, the logout-confirmation flag; everything else is
 * read from the model on each recomposition.
 */
@Composable
fun AdminScreen(model: AdminViewModel) {
    val ctx = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Tell the model whenever the screen becomes visible or hidden.
    DisposableEffect(lifecycle) {
        val obs = LifecycleEventObserver { _, e ->
            when (e) {
                Lifecycle.Event.ON_RESUME -> model.onScreenVisible()
                Lifecycle.Event.ON_PAUSE -> model.onScreenHidden()
                else -> {}
            }
        }
        lifecycle.addObserver(obs)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) model.onScreenVisible()
        // Leaving composition also counts as hidden, even when no ON_PAUSE arrives. Without this,
        // the model would treat a removed screen as still visible.
        onDispose {
            lifecycle.removeObserver(obs)
            model.onScreenHidden()
        }
    }
    var menuOpen by remember { mutableStateOf(false) }
    // Warn when battery optimization is still enabled for the app.
    val pm = ctx.getSystemService(PowerManager::class.java)
    // The check is against false, so a missing PowerManager (null) counts as ignored and hides the
    // banner. Trace: true gives true, false gives false, null gives true.
    val batteryIgnored = pm?.isIgnoringBatteryOptimizations(ctx.packageName) != false

    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(Navy.copy(alpha = 0.06f))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(Modifier.size(10.dp).background(Ok, RoundedCornerShape(5.dp)))
            Spacer(Modifier.size(8.dp))
            Text(
                "حالت مدیر — درخواست تازه که برسد گوشی زنگ می\u200cخورد",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall
            )

            // The spinner sits in the top bar next to refresh, so the list stays visible while a
            // reload runs.
            if (model.loading) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)

            IconButton(onClick = { model.refresh() }) {
                Text("↻")
            }
            // This button only opens the confirmation dialog below; logout happens only after the
            // user confirms there.
            IconButton(onClick = { menuOpen = true }) {
                Text("خروج")
            }
        }

        // The value is computed on each recomposition, so the banner disappears on the next
        // recomposition after the user grants the exemption.
        if (!batteryIgnored) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = Amber.copy(alpha = 0.25f)
            ) {
                Row(
                    Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "برای این\u200cکه زنگ درخواست\u200cها حتی با صفحه خاموش برسد، اجازه کار در پس\u200cزمینه را بدهید.",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // NEW_TASK is added because ctx comes from LocalContext and might not be an
                    // Activity.
                    TextButton(onClick = {
                        try {
                            // First tries the per-app request screen. If starting it throws, the
                            // catch falls back to the general battery-optimization settings list.
                            ctx.startActivity(
                                Intent(
                                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                                    Uri.parse("package:${ctx.packageName}")
                                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        } catch (e: Exception) {
                            ctx.startActivity(
                                Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    }) {
                        Text("تنظیمات")
                    }
                }
            }
        }

        // Model errors appear above the list and do not replace it, so stale items stay usable.
        model.error?.let {
            Text(
                it,
                color = Danger,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The empty message shows only once loading has finished. During the first load the empty
        // LazyColumn is shown and the top-bar spinner signals progress.
        if (!model.loading && model.items.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
                Text("هنوز درخواستی نیامده.", color = Steel, textAlign = TextAlign.Center)
            }
        } else {
            LazyColumn(
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Keying by id keeps each card's identity across reorders and refreshes.
                // LazyColumn requires these keys to be unique, so two requests with the same id
                // would fail. The card shows its busy state only for the request whose id matches
                // busyId.
                items(model.items, key = { it.id }) { req ->
                    RequestCard(req, model.busyId == req.id, model::setStatus)
                }
            }
        }
    }

    // Logout confirmation.
    if (menuOpen) {
        // Confirming closes the dialog before calling logout, so the flag is already cleared
        // whatever logout does next.
        AlertDialog(
            onDismissRequest = { menuOpen = false },
            title = { Text("خروج از حساب") },
            text = { Text("از حالت مدیر خارج می\u200cشوید؟") },
            confirmButton = {
                TextButton(
                    onClick = {
                        menuOpen = false
                        model.logout()
                    }
                ) {
                    Text("خروج")
                }
            },
            dismissButton = {
                TextButton(onClick = { menuOpen = false }) {
                    Text("انصراف")
                }
            }
        )
    }
}

/**
 * One labelled detail line: the key in title style, followed by the value.
 */
@Composable
private fun Line2(k: String, v: String) {
    Row(Modifier.padding(top = 4.dp)) {
        Text("$k: ", style = MaterialTheme.typography.titleSmall)
        Text(v, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Every status change leaves through onSetStatus as (id, new status string). The card keeps no
 * state of its own, so it redraws from the new req once the model updates its list.
 */
@Composable
private fun RequestCard(req: Api.Req, busy: Boolean, onSetStatus: (Long, String) -> Unit) {
    val ctx = LocalContext.current
    val isEm = req.type == "emergency"
    val isNew = req.status == "new"
    // Requests that still wait for an operator decision.
    val pending = if (isEm) isNew || req.status == "contacted" else isNew || req.status == "no_answer"
    // The branches run in order. New is always amber. Emergency contacted is also amber, because
    // it still awaits dispatch. Dispatched, or non-emergency contacted, is Ok. Everything else,
    // such as rejected or done, gets the neutral Line color.
    val color = when {
        req.status == "new" -> Amber
        isEm && req.status == "contacted" -> Amber
        req.status == "dispatched" || (!isEm && req.status == "contacted") -> Ok
        else -> Line
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(if (req.status == "new") 2.dp else 1.dp, color)
    ) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Surface(
                    shape = RoundedCornerShape(20.dp),
                    color = if (req.type == "emergency") Amber else Navy.copy(alpha = 0.1f)
                ) {
                    Text(
                        req.typeLabel,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Spacer(Modifier.size(8.dp))
                Text(
                    req.label,
                    color = if (color == Ok) Ok else Steel,
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(Modifier.weight(1f))
                Text(
                    ago(req.createdAt) + if (req.sourceLabel.isNotBlank()) " · از " + req.sourceLabel else "",
                    color = Steel,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.height(8.dp))
            // A blank name is replaced with a placeholder, so the title line never collapses.
            Text(req.name.ifBlank { "بدون نام" }, style = MaterialTheme.typography.titleLarge)
            Text(fa(req.mobile), color = Navy, style = MaterialTheme.typography.headlineSmall)
            if (req.car.isNotBlank()) Line2("خودرو", req.car)
            if (req.problem.isNotBlank()) Line2("مشکل", req.problem)
            if (req.message.isNotBlank()) Line2("توضیح", req.message)
            if (req.city.isNotBlank()) Line2("شهر", req.city)
            if (req.address.isNotBlank()) Line2("محل", req.address)

            Spacer(Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    onClick = { Intents.dial(ctx, req.mobile) },
                    modifier = Modifier.weight(1f).heightIn(min = 48.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Navy)
                ) {
                    Text("تماس")
                }
                // The navigate button needs both coordinates. With only one present, the call
                // button fills the whole row.
                if (req.lat != null && req.lng != null) {
                    OutlinedButton(
                        onClick = { Intents.navigate(ctx, req.lat, req.lng, req.name) },
                        modifier = Modifier.weight(1f).heightIn(min = 48.dp)
                    ) {
                        Text("مسیریابی")
                    }
                }
            }

            // Busy is checked first, so a card with a status update in flight shows only a
            // spinner. Its buttons cannot be tapped again until busyId moves on.
            if (busy) {
                Box(Modifier.fillMaxWidth().padding(top = 10.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                }
            } else if (pending && !isEm) {
                Spacer(Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(
                        onClick = { onSetStatus(req.id, "contacted") },
                        modifier = Modifier.weight(1f).heightIn(min = 48.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Ok)
                    ) {
                        Text("تماس گرفته شد")
                    }
                    if (req.status != "no_answer") {
                        OutlinedButton(
                            onClick = { onSetStatus(req.id, "no_answer") },
                            modifier = Modifier.weight(1f).heightIn(min = 48.dp)
                        ) {
                            Text("پاسخ نداد")
                        }
                    }
                }
            } else if (pending) {
                Spacer(Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(
                        onClick = { onSetStatus(req.id, "dispatched") },
                        modifier = Modifier.weight(1f).heightIn(min = 48.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Amber, contentColor = Navy)
                    ) {
                        Text("اعزام")
                    }
                    OutlinedButton(
                        onClick = { onSetStatus(req.id, "rejected") },
                        modifier = Modifier.weight(1f).heightIn(min = 48.dp)
                    ) {
                        Text("رد")
                    }
                }
            } else if (isEm && req.status == "dispatched") {
                Spacer(Modifier.height(8.dp))
                Button(
                    onClick = { onSetStatus(req.id, "done") },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Ok)
                ) {
                    Text("انجام شد")
                }
            }
        }
    }
}

/**
 * Turns a timestamp string into a relative age, rounding down at each unit. Trace: 45 minutes
 * gives the minute form with 45. 150 minutes gives 150/60 = 2 hours. 3000 minutes gives 3000/1440
 * = 2 days.
 */
private fun ago(s: String): String = try {
    // Only the exact space-separated pattern parses. Any other format, such as the ISO form with a
    // T separator, throws and yields an empty string.
    val then = java.time.LocalDateTime.parse(s, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    // The stored time is compared with the device's local clock. A timestamp in the future gives
    // negative minutes, which lands in the just-now branch.
    val mins = java.time.Duration.between(then, java.time.LocalDateTime.now()).toMinutes()
    when {
        mins < 1 -> "همین الان"
        mins < 60 -> "${fa(mins.toString())} دقیقه پیش"
        mins < 60 * 24 -> "${fa((mins / 60).toString())} ساعت پیش"
        else -> "${fa((mins / (60 * 24)).toString())} روز پیش"
    }
} catch (e: Exception) { "" }
