package com.synelor.emdad

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** An uncaught exception lands in files/crash.txt and reaches the server at the next start. */
@RunWith(RobolectricTestRunner::class)
class CrashLogTest {
    init { TestServer.up() }

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val file get() = File(app.filesDir, "crash.txt")

    /** A thread dies of an exception nobody catches, as it would in the app; App.onCreate installed the handler. */
    private fun crash(message: String) = Thread({ throw IllegalStateException(message) }, "worker").run { start(); join() }

    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) { assertTrue("timed out", System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    @Test
    fun crashIsSentAtNextStartThenDeleted() {
        crash("boom " + System.nanoTime())
        val text = file.readText()
        assertTrue(text, text.contains("thread=worker") && text.contains("IllegalStateException: boom"))
        CrashLog.install(app)
        waitUntil { !file.exists() }
        val report = TestServer.server.crashes().last()
        assertEquals("1.2.0 (3)", report.lines().first())
        assertTrue(report.endsWith(text))
    }

    /** Past 20000 bytes nothing more is added; with the server unreachable the file stays for the next start. */
    @Test
    fun fileIsCappedAndStaysWhileServerDown() {
        file.writeText("x".repeat(20001))
        crash("too much")
        assertEquals(20001L, file.length())
        file.delete()
        val before = TestServer.server.crashes().size
        TestServer.down()
        try {
            crash("offline")
            CrashLog.install(app)
            Thread.sleep(500)
            assertTrue(file.readText().contains("offline"))
            assertEquals(before, TestServer.server.crashes().size)
        } finally { TestServer.up() }
    }
}
