package com.synelor.emdad

import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.synelor.emdad.data.Api
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Tiny crash capture: catches uncaught exceptions + lets us manually record
 * rare failures, writes them to a local file, and tries to send them through
 * the API. Recording never throws — a broken sink must not cause a crash.
 */
object CrashLog {
    /**
     * Null until install runs; record and sendPending do nothing before then.
     */
    private var dir: File? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Send a previously saved crash file, then delete it (best effort). */
    private fun sendPending() {
        val file = File(dir ?: return, "crash.txt")
        if (!file.exists()) return
        // The sent text is removed only if the upload returns without throwing; otherwise it stays
        // for the next launch. Entries recorded during the upload stay for the next launch too.
        scope.launch {
            try {
                val trace = file.readText()
                val device = "${Build.MANUFACTURER} ${Build.MODEL} / Android ${Build.VERSION.RELEASE}"
                Api.crash("1.2.0 (3)", device, trace)
                synchronized(this@CrashLog) {
                    val rest = file.readText().removePrefix(trace)
                    if (rest.isEmpty()) file.delete() else file.writeText(rest)
                }
            } catch (_: Throwable) {}
        }
    }

    fun install(context: Context) {
        dir = context.filesDir
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            record(e, "thread=" + t.name)
            // Passing the crash to the earlier handler keeps the default crash behaviour after
            // recording.
            previous?.uncaughtException(t, e)
        }
        sendPending()
    }

    @Synchronized
    fun record(t: Throwable, note: String = "") {
        try {
            val f = File(dir ?: return, "crash.txt")
            // New entries are dropped once the file passes 20000 bytes. The check runs before
            // appending, so one entry can still push it past the cap.
            if (f.length() > 20000) return
            val stack = StringWriter().also { t.printStackTrace(PrintWriter(it)) }.toString()
            val entry = "---- " + System.currentTimeMillis() + " " + note + "\n" +
                        stack.take(6000) + "\n"
            f.appendText(entry, Charsets.UTF_8)
        } catch (_: Throwable) {}
    }
}
