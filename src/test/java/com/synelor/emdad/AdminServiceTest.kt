package com.synelor.emdad

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.synelor.emdad.data.Api
import com.synelor.emdad.data.Prefs
import com.synelor.emdad.work.AdminService
import com.synelor.emdad.work.Notify
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The admin's foreground service, its alarms, its logout on a rejected token and its start after boot. */
@RunWith(RobolectricTestRunner::class)
class AdminServiceTest {
    init { TestServer.up() }

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val nm get() = app.getSystemService(NotificationManager::class.java)!!

    @Before
    fun allowNotifications() = shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)

    /** Logs in as AdminViewModel.login does: the token and the server's highest id go to Prefs. */
    private fun login() = runBlocking { Api.adminLogin("admin", "admin123", "test") }
        .let { Prefs(app).adminToken = it.token; Prefs(app).adminLastId = it.maxId }

    /** Started as the system starts it. */
    private fun start() = Robolectric.buildService(AdminService::class.java).create().startCommand(0, 1)

    private fun posted(id: Long): Notification? = nm.activeNotifications.firstOrNull { it.id == Notify.ALARM_BASE + id.toInt() }?.notification

    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) { assertTrue("timed out", System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    /** One alarm per new request: none for those before login, for handled ones, nor again at the next start. */
    @Test
    fun ringsOncePerNewRequest() {
        val (seen, _) = send("emergency", "پیش از ورود")
        login()
        val (handled, _) = send("emergency", "رسیدگی‌شده")
        TestServer.server.setStatus(handled, "contacted")
        val (fresh, _) = send("emergency", "تازه")
        val first = start()
        waitUntil { posted(fresh) != null }
        val alarm = posted(fresh)!!
        assertEquals(Notify.CH_ALARM, alarm.channelId)
        assertEquals("امداد: تازه", alarm.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("پژو ۲۰۶ — پنچری — میدان آزادی", alarm.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNull(posted(seen)); assertNull(posted(handled))
        assertEquals(fresh, Prefs(app).adminLastId)
        first.destroy()

        nm.cancelAll()
        val (next, _) = send("emergency", "بعدی")
        val second = start()
        waitUntil { posted(next) != null }
        assertNull(posted(fresh))
        second.destroy()
    }

    /** A token the server no longer accepts ends admin mode, says so, and stops the service. */
    @Test
    fun revokedTokenLogsOut() {
        login()
        TestServer.server.revokeTokens()
        val service = start()
        waitUntil { shadowOf(service.get()).isStoppedBySelf }
        assertFalse(Prefs(app).isAdmin)
        val note = nm.activeNotifications.single { it.id == 2001 }.notification
        assertEquals("از حالت مدیر خارج شدید", note.extras.getString(Notification.EXTRA_TITLE))
    }

    /** After boot the service starts in admin mode only. */
    @Test
    fun bootStartsServiceInAdminModeOnly() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
        login()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AdminService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    /** Alarm title and text fall back when fields are blank; ids are 10000 + request id; cancelAlarms leaves other notes. */
    @Test
    fun alarmTextRulesAndCancel() {
        Notify.alarm(app, Api.Req(id = 7, mobile = "09120000007"))
        Notify.alarm(app, Api.Req(id = 8, typeLabel = "همکاری", name = "سارا", mobile = "09120000008", problem = "پنچری"))
        Notify.show(app, Notify.CH_REQUEST, 2001, "عنوان", "متن")
        val (n7, n8) = posted(7)!!.extras to posted(8)!!.extras
        assertEquals("درخواست جدید: 09120000007", n7.getString(Notification.EXTRA_TITLE))
        assertEquals("09120000007", n7.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("همکاری: سارا", n8.getString(Notification.EXTRA_TITLE))
        assertEquals("پنچری", n8.getCharSequence(Notification.EXTRA_TEXT).toString())
        Notify.cancelAlarms(app)
        assertEquals(listOf(2001), nm.activeNotifications.map { it.id })
    }
}
