/*
 * Builds the tab that invites people to become helpers. It shows a navy banner card, a checked
 * line for each entry of PERKS, and two buttons that open the join and tracking URLs held in
 * Prefs. The whole column scrolls, with 12dp between its children. The only object kept across
 * recompositions is the Prefs instance. The URL properties are read inside the click lambdas, so
 * they are read only when a button is pressed, not when the tab is drawn.
 */
package com.synelor.emdad.ui.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.synelor.emdad.data.Prefs
import com.synelor.emdad.ui.common.BigButton
import com.synelor.emdad.ui.common.GhostButton
import com.synelor.emdad.ui.theme.Amber
import com.synelor.emdad.ui.theme.Navy
import com.synelor.emdad.util.Intents

/** What a helper gets from joining, one line each. */
private val PERKS = listOf(
    "درخواست‌های امداد نزدیک شما مستقیم به گوشی‌تان می‌رسد",
    "بدون هزینهٔ عضویت؛ دستمزد کار با خودتان",
    "شمارهٔ شما به رانندهٔ درمانده داده می‌شود تا مستقیم تماس بگیرد",
)

/** "Become a helper": a banner, what a helper gets, and links to join or track an application. */
@Composable
fun PartnerTab() {
    val ctx = LocalContext.current
    // Keying remember on ctx builds Prefs once per context instead of on every recomposition. A
    // different context makes a new instance.
    val prefs = remember(ctx) { Prefs(ctx) }
    // verticalScroll comes before padding, so the 16dp padding scrolls along with the content
    // instead of staying fixed at the edges.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Card(colors = CardDefaults.cardColors(containerColor = Navy)) {
            Row(Modifier.fillMaxWidth().padding(18.dp), verticalAlignment = Alignment.CenterVertically) {
                // The Surface clips to a 52dp Amber circle, and the Box centres the icon inside
                // it.
                Surface(Modifier.size(52.dp), shape = CircleShape, color = Amber) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(Icons.Filled.Handshake, null, tint = Navy)
                    }
                }
                // The spacer sits in a Row, so only its 14dp width separates the circle from the
                // text.
                Spacer(Modifier.size(14.dp))
                Column {
                    Text(
                        "\u0627\u0645\u062f\u0627\u062f\u06af\u0631 \u0634\u0648\u06cc\u062f",
                        color = Color.White, style = MaterialTheme.typography.titleLarge,
                    )
                    // This second line is smaller and drawn at 80% opacity, under the title.
                    Text(
                        "\u062e\u0648\u062f\u0631\u0648\u0628\u0631/\u06cc\u062f\u06a9\u200c\u06a9\u0634 \u062f\u0627\u0631\u06cc\u062f \u06cc\u0627 \u0645\u06a9\u0627\u0646\u06cc\u06a9 \u0633\u06cc\u0627\u0631 \u0647\u0633\u062a\u06cc\u062f\u061f \u062f\u0631 \u0634\u0647\u0631 \u062e\u0648\u062f\u062a\u0627\u0646 \u0628\u0627 \u0645\u0627 \u0647\u0645\u06a9\u0627\u0631\u06cc \u06a9\u0646\u06cc\u062f.",
                        color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
        // One row is drawn per PERKS entry, in list order, so adding a line to PERKS adds a row
        // with no other change.
        for (perk in PERKS) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.CheckCircle, null, tint = Amber, modifier = Modifier.size(20.dp))
                Spacer(Modifier.size(8.dp))
                Text(perk, style = MaterialTheme.typography.bodyMedium)
            }
        }
        // The join link is the filled main action. prefs.joinUrl is read inside the click lambda
        // on each press.
        BigButton("ثبت‌نام امدادگر", { Intents.openUrl(ctx, prefs.joinUrl) }, fill = true)
        // The tracking link is the secondary, outlined button with a search icon. It reads
        // prefs.trackUrl the same way, at press time.
        GhostButton("پیگیری ثبت‌نام", { Intents.openUrl(ctx, prefs.trackUrl) }, icon = Icons.Filled.Search)
    }
}
