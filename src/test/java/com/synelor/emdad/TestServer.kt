package com.synelor.emdad

import ApiServer
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.nio.file.Paths

/** The API stand-in from stubs/, started once per test JVM on a free port; the app's Api is pointed at it. */
object TestServer {
    val server: ApiServer by lazy {
        ApiServer.start(0, Paths.get("stubs/config.properties")).also {
            System.setProperty("emdad.api", "http://127.0.0.1:${it.port()}/api/")
        }
    }

    /**
     * Points the app's Api at the stand-in (starting it if needed) and returns the stand-in. Also forgets the
     * AndroidViewModelFactory that androidx keeps in a static field: it holds the Application of the first test
     * that made a view model, and would build every later test's view models on that old App (its Prefs, files).
     */
    fun up(): ApiServer = server.also {
        System.setProperty("emdad.api", "http://127.0.0.1:${it.port()}/api/")
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Points the app's Api at a closed port of this machine: every call fails to connect. */
    fun down() = System.setProperty("emdad.api", "http://127.0.0.1:1/api/")

    /** This test's WorkManager: the library keeps the first test's App in statics, so an earlier test's instance is dropped. */
    fun workManager(app: Context): WorkManager {
        if (WorkManagerImpl.getInstance()?.applicationContext !== app) for (f in listOf("sDelegatedInstance", "sDefaultInstance"))
            WorkManagerImpl::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
        return WorkManager.getInstance(app)
    }
}
