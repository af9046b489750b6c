/*
 * Builds the app's single activity and its Compose UI. The activity sets up edge-to-edge bars,
 * starts the admin service, lets admins show over the lock screen, and then hands off to Root.
 * Root shares three activity-scoped view models: their state picks the screen, controls the bottom
 * bar and decides when to ask for notification permission. Admin mode replaces the tabbed screens
 * entirely. The hidden way into it is a long press on the header logo, which opens the login
 * dialog.
 */
package com.synelor.emdad

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.CarRepair
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.synelor.emdad.data.Prefs
import com.synelor.emdad.ui.admin.AdminLoginDialog
import com.synelor.emdad.ui.admin.AdminScreen
import com.synelor.emdad.ui.admin.AdminViewModel
import com.synelor.emdad.ui.emdad.EmdadTab
import com.synelor.emdad.ui.emdad.EmdadViewModel
import com.synelor.emdad.ui.emdad.Step
import com.synelor.emdad.ui.garage.GarageTab
import com.synelor.emdad.ui.garage.GarageViewModel
import com.synelor.emdad.ui.partner.PartnerTab
import com.synelor.emdad.ui.theme.Amber
import com.synelor.emdad.ui.theme.EmdadTheme
import com.synelor.emdad.ui.theme.Navy
import com.synelor.emdad.util.Intents
import com.synelor.emdad.work.AdminService

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Paint the status bar dark so its icons become light (white) over
        // the brand header.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(android.graphics.Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)
        // Start the admin service (best effort).
        try {
            // A failure here is logged through CrashLog and the activity still goes on to build
            // its UI.
            AdminService.start(this)
        } catch (t: Throwable) {
            CrashLog.record(t)
        }
        // Admin only: show over the lock screen and turn the screen on.
        if (Prefs(this).isAdmin && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // These two calls exist only from API 27 (O_MR1), hence the version check. isAdmin is
            // read once per activity creation, so logging in takes effect the next time the
            // activity is created.
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        // MainScreen becomes the whole content tree, so the theme covers every screen and dialog.
        setContent { MainScreen() }
    }
}

@Composable
fun MainScreen() {
    EmdadTheme { Root() }
}

/**
 * Each tab's position in this list is its index, and the when block in Root maps that index to a
 * screen (1 Garage, 2 Partner, anything else Emdad).
 */
private val TABS = listOf(
    Pair("امداد", Icons.Filled.CarRepair),
    Pair("دفترچه سرویس", Icons.Filled.Book),
    Pair("امدادگر شوید", Icons.Filled.Handshake),
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Root() {
    val ctx = LocalContext.current
    // Keyed on the context, so one Prefs instance is reused across recompositions.
    val prefs = remember(ctx) { Prefs(ctx) }
    // viewModel() scopes these to the activity, so their state survives configuration changes.
    val emdadVm: EmdadViewModel = viewModel()
    val adminVm: AdminViewModel = viewModel()
    val garageVm: GarageViewModel = viewModel()

    // rememberSaveable keeps the chosen tab across rotation and saved-state restore.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    // These three values serve as keys for the effect below, so it runs again whenever any of them
    // changes.
    val step = emdadVm.step
    val isAdmin = adminVm.isAdmin
    val data = garageVm.data

    val notifLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    // Ask for the notification permission once there is something worth notifying about
    LaunchedEffect(step, isAdmin, data) {
        // Stops unless there is something to notify about: a rescue being tracked, admin mode, or
        // at least one car with a service record.
        if (emdadVm.step != Step.TRACKING && !adminVm.isAdmin &&
            !garageVm.data.cars.any { it.records.isNotEmpty() }
        ) return@LaunchedEffect
        // On API 33 and up, the flag limits the prompt to one attempt for normal users. Admins are
        // asked every time the effect runs.
        if (Build.VERSION.SDK_INT >= 33 && (!prefs.askedNotif || adminVm.isAdmin)) {
            // The flag is set before launching, so later runs skip the request whatever the user
            // answers. The launcher's result callback is empty, so the answer is ignored.
            prefs.askedNotif = true
            notifLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        if (adminVm.isAdmin) "مدیریت امداد" else "امداد خودرو",
                        style = MaterialTheme.typography.titleLarge,
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Navy,
                    titleContentColor = Color.White,
                    actionIconContentColor = Amber,
                ),
                navigationIcon = {
                    Image(
                        painter = painterResource(R.drawable.logo),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(44.dp)
                            .secretHold(10_000L) { if (!adminVm.isAdmin) adminVm.openLogin() }
                    )
                },
                actions = {
                    TextButton(onClick = { Intents.dial(ctx, emdadVm.phone) }) {
                        Text("۰۹۰۰۰۰۰۰۰۰۰", color = Amber, fontWeight = FontWeight.Bold, fontSize = 13.sp)
                    }
                },
            )
        },
        bottomBar = {
            if (!adminVm.isAdmin && (tab != 0 || emdadVm.step != Step.TRACKING)) {
                // Shown only to non-admins, and hidden while tracking on the first tab. For
                // example, tab 0 with step TRACKING hides it, but tab 1 with step TRACKING shows
                // it.
                NavigationBar(containerColor = Color.White) {
                    TABS.forEachIndexed { i, t ->
                        NavigationBarItem(
                            selected = tab == i, onClick = { tab = i },
                            icon = { Icon(t.second, null) }, label = { Text(t.first) },
                            colors = NavigationBarItemDefaults.colors(
                                selectedIconColor = Navy,
                                selectedTextColor = Navy,
                                indicatorColor = Amber.copy(alpha = 0.35f),
                            ),
                        )
                    }
                }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Admin mode takes precedence over the selected tab.
            when {
                adminVm.isAdmin -> AdminScreen(adminVm)
                tab == 1 -> GarageTab(garageVm)
                tab == 2 -> PartnerTab()
                else -> EmdadTab(emdadVm)
            }
        }
    }

    // Drawn outside the Scaffold. It appears whenever loginOpen is set, for example by the logo's
    // long-press handler.
    if (adminVm.loginOpen) AdminLoginDialog(adminVm)
}

// Calls onTrigger when a press is held for [millis] without being released or cancelled
private fun Modifier.secretHold(millis: Long, onTrigger: () -> Unit): Modifier {
    // The Unit key keeps one gesture coroutine alive across recompositions instead of restarting
    // it.
    return pointerInput(Unit) {
        awaitEachGesture {
            awaitFirstDown()
            // With millis = 10 000, a finger held for ten seconds makes the timeout return null. A
            // release before then returns the up event, and nothing fires.
            val up = withTimeoutOrNull(millis) { waitForUpOrCancellation() }
            if (up == null) onTrigger()
        }
    }
}
