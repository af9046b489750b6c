package com.synelor.emdad

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Paint the status bar dark so its icons become light (white) over
        // the brand header.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)
        // Start the admin service (best effort).
        try {
            // A failure to start the service is only recorded, so the screen is still set.
            com.synelor.emdad.work.AdminService.start(this)
        } catch (t: Throwable) {
            CrashLog.record(t)
        }
        // Admin only: show over the lock screen and turn the screen on.
        if (com.synelor.emdad.data.Prefs(this).isAdmin && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Runs only for admin users on API 27 or later.
            ShowWhenLockedHelper.enableShowWhenLocked(this)
            TurnScreenOnHelper.enableTurnScreenOn(this)
        }
        setContent { MainScreen() }
    }

}
