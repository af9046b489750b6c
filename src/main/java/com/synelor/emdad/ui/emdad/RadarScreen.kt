/*
 * Shows the state of a sent request on a navy screen: a radar animation, a status line, a mm:ss
 * timer counted from model.startedAt, a row with a call button for each entry in model.helpers,
 * and the actions that fit the status. Everything shown is read from the view model on each
 * recomposition. The screen keeps only a clock tick of its own. Once searching has lasted past
 * SLOW_MS, a hint and a call button for model.phone appear. A final status offers closing, any
 * other status offers cancelling, and REJECTED also offers sending again.
 */
package com.synelor.emdad.ui.emdad

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.synelor.emdad.data.Api
import com.synelor.emdad.ui.common.BigButton
import com.synelor.emdad.ui.theme.Amber
import com.synelor.emdad.ui.theme.Navy
import com.synelor.emdad.ui.theme.NavyLight
import com.synelor.emdad.util.Intents
import com.synelor.emdad.util.JalaliKt.fa
import com.synelor.emdad.work.StatusWorker
import kotlinx.coroutines.delay

/** After this long still searching, the screen suggests calling instead of waiting. */
private const val SLOW_MS = 120_000L

/** Tracking of the sent request: its status, the time since sending, the helpers and the way out. */
@Composable
fun RadarScreen(model: EmdadViewModel) {
    val ctx = LocalContext.current
    val status = model.status
    val searching = ReqStatus.isSearching(status)
    // now is state, so each tick recomposes the screen. That updates the timer and rechecks the
    // SLOW_MS test.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // The effect is keyed on Unit, so the loop starts once when the screen enters composition and
    // is cancelled when it leaves. No clock keeps running after the screen is gone.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1_000)
            now = System.currentTimeMillis()
        }
    }
    // Whole seconds since startedAt. For example, a difference of 95 500 ms gives 95.
    // coerceAtLeast turns a negative difference such as -3 000 ms into 0 instead of showing a
    // negative time.
    val elapsed = ((now - model.startedAt) / 1000).coerceAtLeast(0)

    Column(
        Modifier.fillMaxSize().background(Navy).verticalScroll(rememberScrollState()).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Radar(searching)
        Text(StatusWorker.statusText(status), color = Color.White, style = MaterialTheme.typography.headlineSmall)
        // Minutes and seconds are zero-padded to two digits and then passed through fa, so 95 s
        // becomes 01:35. Minutes are not capped, so after an hour the timer reads 60:00 and
        // beyond.
        Text(
            fa("%02d:%02d".format(elapsed / 60, elapsed % 60)),
            color = Amber, style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(12.dp))
        // Each helper's row passes that helper's own mobile to Intents.dial.
        for (h in model.helpers) HelperRow(h) { Intents.dial(ctx, h.mobile) }
        // The comparison uses raw milliseconds and is strict, so the hint first appears on the
        // tick after 120 000 ms have passed. It disappears as soon as the status stops counting as
        // searching.
        if (searching && now - model.startedAt > SLOW_MS) {
            Text(
                "\u067e\u0627\u0633\u062e \u0637\u0648\u0644 \u06a9\u0634\u06cc\u062f\u0647\u061f \u0628\u0627 \u062a\u0645\u0627\u0633 \u062a\u0644\u0641\u0646\u06cc \u0633\u0631\u06cc\u0639\u200c\u062a\u0631 \u0647\u0645\u0627\u0647\u0646\u06af \u0645\u06cc\u200c\u0634\u0648\u062f.",
                Modifier.padding(14.dp), color = Color.White, textAlign = TextAlign.Center,
            )
            // This call button dials model.phone, not a helper's number.
            CallButton { Intents.dial(ctx, model.phone) }
        }
        Spacer(Modifier.height(20.dp))
        // Retry is shown only for REJECTED. The close or cancel button below is always shown as
        // well, so a rejected request gets both.
        if (status == ReqStatus.REJECTED) BigButton("ارسال دوباره", { model.retry() }, fill = true)
        // Exactly one of the two is shown. A final status gets the close button, which calls
        // model.dismiss. Every other status, searching included, gets the cancel button, which
        // calls model.cancel.
        if (ReqStatus.isFinal(status)) {
            TextButton(onClick = { model.dismiss() }) { Text("\u0628\u0633\u062a\u0646", color = Color.White.copy(alpha = 0.8f)) }
        } else {
            TextButton(onClick = { model.cancel() }) {
                Text("\u0644\u063a\u0648 \u062f\u0631\u062e\u0648\u0627\u0633\u062a", color = Color.White.copy(alpha = 0.75f))
            }
        }
    }
}

@Composable
private fun Radar(searching: Boolean) {
    // sweep runs linearly from 0 to 1 every 2 seconds and then jumps back to 0. It keeps animating
    // in every state, but its value is drawn only while searching.
    val sweep by rememberInfiniteTransition(label = "radar").animateFloat(
        0f, 1f, infiniteRepeatable(tween(2_000, easing = LinearEasing), RepeatMode.Restart), label = "sweep",
    )
    // The padding is applied after size, so the drawing area is 200dp wide and 184dp tall.
    Canvas(Modifier.size(200.dp).padding(bottom = 16.dp)) {
        // r is half the shorter side, which is 92dp here, so every ring fits the padded area.
        val r = size.minDimension / 2
        // Three guide rings are drawn at one third, two thirds and all of r.
        for (i in 1..3) drawCircle(NavyLight, r * i / 3, style = Stroke(2.dp.toPx()))
        // While searching a ring grows out of the centre and fades; afterwards the centre stays lit.
        if (searching) drawCircle(Amber.copy(alpha = 1f - sweep), r * sweep, style = Stroke(4.dp.toPx()))
        // The centre dot, with radius r/8, is drawn last so it sits over the rings, and it shows
        // in every state.
        drawCircle(Amber, r / 8)
    }
}

@Composable
private fun HelperRow(h: Api.Helper, onCall: () -> Unit) {
    // The padding before background leaves 4dp gaps between rows outside the rounded fill. The
    // 12dp after it is the inner padding.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp).background(NavyLight, MaterialTheme.shapes.medium).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The weight gives the name column all the free width, which keeps the call button at the
        // row's end.
        Column(Modifier.weight(1f)) {
            Text(h.name, color = Color.White, style = MaterialTheme.typography.titleMedium)
            // A blank label is skipped, so a helper without a label shows only the name.
            if (h.label.isNotBlank()) Text(h.label, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
        }
        CallButton(onCall)
    }
}

@Composable
private fun CallButton(onClick: () -> Unit) {
    // The Amber-on-Navy colors match BigButton. This button is used both in each helper row and
    // for the slow-response call.
    Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = Amber, contentColor = Navy)) {
        Icon(Icons.Filled.Call, null)
        Spacer(Modifier.size(6.dp))
        Text("\u062a\u0645\u0627\u0633")
    }
}
