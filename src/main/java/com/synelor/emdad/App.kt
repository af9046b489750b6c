package com.synelor.emdad

import android.app.Application
import androidx.work.WorkManager
import com.synelor.emdad.work.Notify
import com.synelor.emdad.work.ReminderWorker
import org.osmdroid.config.Configuration
import java.io.File

class App : Application(), androidx.work.Configuration.Provider {
    // WorkManager is initialised on demand from here; the manifest removes its start-up initializer.
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    /** Run a non-critical startup step; never let it crash the process. */
    private inline fun safe(block: () -> Unit) {
        try { block() } catch (t: Throwable) { CrashLog.record(t) }
    }

    override fun onCreate() {
        super.onCreate()
        // Installed first so that failures in the later safe steps can already be written to the
        // crash file.
        CrashLog.install(this)
        // Each startup step is wrapped on its own, so one failing does not skip the ones after it.
        safe { Configuration.getInstance().apply { // osmdroid map tile configuration
            load(this@App, getSharedPreferences("osmdroid", MODE_PRIVATE))
            userAgentValue = "com.synelor.emdad/1.2.0"
            osmdroidBasePath = File(cacheDir, "osmdroid")
            osmdroidTileCache = File(cacheDir, "osmdroid/tiles")
        } }
        safe { Notify.channels(this) }
        safe {
            // Any reminder work already queued under this unique name is dropped before scheduling
            // again.
            WorkManager.getInstance(this).cancelUniqueWork("service-reminders")
            ReminderWorker.schedule(this)
        }
    }
}
