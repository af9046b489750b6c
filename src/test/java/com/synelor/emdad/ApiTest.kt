/*
 * Checks under Robolectric, against TestServer, the contracts the background job relies on. Api
 * must tell a refused reply (ApiError), a rejected admin session (AuthError) and no connection
 * (IOException) apart, since StatusWorker treats them differently. StatusWorker must notify once
 * per status change, replace its single notification and cancel its periodic work at a final
 * status. The Prefs list caches must round-trip and fall back to Catalog defaults, and ReqStatus
 * must sort statuses into final and searching.
 */
package com.synelor.emdad

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.synelor.emdad.data.Api
import com.synelor.emdad.data.Catalog
import com.synelor.emdad.data.Prefs
import com.synelor.emdad.ui.emdad.ReqStatus
import com.synelor.emdad.work.StatusWorker
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the roadside-help jobs rest on: Api errors, StatusWorker, the Prefs list caches, final statuses. */
@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * The returned server lets tests set request statuses directly.
     */
    private val server = TestServer.up()

    private fun sendRequest(): Api.Created = runBlocking {
        Api.createRequest(buildJsonObject { put("type", "emergency"); put("mobile", "09121112233"); put("car_brand", "پراید") })
    }

    @Test
    fun errorRepliesAuthErrorsAndNoConnectionAreTold() {
        val r = sendRequest()
        // A wrong token on an existing request is a plain ApiError, not AuthError, and carries the
        // server's message.
        val denied = assertThrows(Api.ApiError::class.java) { runBlocking { Api.status(r.id, "not-its-token") } }
        assertFalse(denied is Api.AuthError)
        assertEquals("اجازهٔ دسترسی به این درخواست را ندارید", denied.message)
        // An admin token the server does not know gives AuthError.
        val auth = assertThrows(Api.AuthError::class.java) { runBlocking { Api.adminRequests("stale") } }
        assertEquals("نشست مدیر معتبر نیست؛ دوباره وارد شوید", auth.message)
        // With the server down the call fails with IOException, the case StatusWorker answers with
        // retry; finally brings the server back even if the assertion fails.
        TestServer.down()
        try {
            assertThrows(IOException::class.java) { runBlocking { Api.status(r.id, r.token) } }
        } finally {
            TestServer.up()
        }
    }

    @Test
    fun statusWorkerNotifiesChangesAndStopsAtAFinalStatus() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // WorkManager keeps the first Application of this JVM in static fields: drop an earlier test's.
        val wm = TestServer.workManager(app)
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        val r = sendRequest()
        val prefs = Prefs(app)
        prefs.reqId = r.id; prefs.reqToken = r.token; prefs.reqStatus = "new"
        // The periodic work is scheduled only so its cancellation can be checked; the one-time
        // requests below do the polling.
        StatusWorker.schedule(app)

        fun runWorker() {
            // A one-time request runs doWork now instead of waiting 15 minutes for the periodic
            // one.
            val req = OneTimeWorkRequestBuilder<StatusWorker>().build()
            wm.enqueue(req)
            val end = System.currentTimeMillis() + 20_000
            // Idles the main looper while waiting so work posted there can run; gives up after 20
            // s.
            while (wm.getWorkInfoById(req.id).get()?.state?.isFinished != true) {
                check(System.currentTimeMillis() < end) { "StatusWorker did not finish" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        // "android.text" is Notification.EXTRA_TEXT.
        fun shown() = nm.allNotifications.map { it.extras.getString("android.text") }

        // The server still reports "new", which equals the stored status, so nothing is posted.
        runWorker()
        assertEquals(emptyList<String>(), shown())
        server.setStatus(r.id, "dispatched")
        runWorker()
        assertEquals(listOf("امدادگر در راه است"), shown())
        assertEquals("dispatched", prefs.reqStatus)

        server.setStatus(r.id, "done")
        runWorker()
        // Still one notification: the done text replaced the dispatched one under the same id.
        assertEquals(listOf("امداد انجام شد"), shown())
        val periodic = wm.getWorkInfosForUniqueWork("request-status").get()
        // Reaching "done" cancelled every entry of the unique periodic work.
        assertTrue(periodic.all { it.state == WorkInfo.State.CANCELLED })
    }

    @Test
    fun prefsListCachesKeepTheirFields() {
        val prefs = Prefs(app)
        // With nothing stored, both lists return the Catalog defaults.
        assertEquals(Catalog.defaultBrands, prefs.brands)
        assertEquals(Catalog.problems, prefs.problems)
        prefs.brands = listOf("پراید", "سمند")
        assertEquals(listOf("پراید", "سمند"), prefs.brands)
        val cities = listOf(Api.City("تهران", "021-91009100"), Api.City("اصفهان", "", true))
        prefs.cities = cities
        assertEquals(cities, prefs.cities)
        // '|' separates fields in the cache, so one inside a text becomes a space.
        prefs.helpers = listOf(Api.Helper("رضا|محمدی", "09121234567", "یدک|کش"), Api.Helper("علی", "09351112233"))
        assertEquals(listOf(Api.Helper("رضا محمدی", "09121234567", "یدک کش"), Api.Helper("علی", "09351112233")), prefs.helpers)
        // An empty list reads back as the defaults, not as empty.
        prefs.brands = emptyList()
        assertEquals(Catalog.defaultBrands, prefs.brands)
    }

    @Test
    fun finalAndSearchingStatuses() {
        // The empty status is neither final nor anything but searching, matching how
        // StatusWorker.statusText shows it.
        for (s in listOf("done", "rejected", "canceled")) assertTrue(s, ReqStatus.isFinal(s))
        for (s in listOf("new", "contacted", "dispatched", "no_answer", "")) assertFalse(s, ReqStatus.isFinal(s))
        for (s in listOf("new", "contacted", "")) assertTrue(s, ReqStatus.isSearching(s))
        for (s in listOf("dispatched", "done")) assertFalse(s, ReqStatus.isSearching(s))
    }
}
