/*
 * Runs MainActivity's roadside-help tab under Robolectric, with fine location granted, GPS enabled
 * and TestServer up. It checks the user's path: the map follows GPS fixes until the user drags it,
 * the form is validated and sent, server and connection failures are shown, the radar screen polls
 * the status until a final one, and server config stays cached for offline use. Tests reach
 * EmdadViewModel through the activity's ViewModelProvider to set fields or read the map center.
 * They advance the main looper's clock to trigger timed work such as the 4 s poll.
 */
package com.synelor.emdad

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.synelor.emdad.data.Prefs
import com.synelor.emdad.ui.emdad.EmdadViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The roadside-help tab run through MainActivity against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class EmdadTest {
    /**
     * These fields and the init block run at construction, before the rule starts the activity, so
     * location is ready when the screen first asks.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val server = TestServer.up()

    init {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Several tests take the server down or change its state, so it is brought back after each
     * test.
     */
    @After
    fun serverBack() { TestServer.up() }

    /**
     * Keyed by the activity, so this is the same ViewModel instance the screen uses.
     */
    private val model get() = ViewModelProvider(rule.activity)[EmdadViewModel::class.java]

    /**
     * Substring match, so texts such as the accuracy line can be matched in part.
     */
    private fun seen(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = rule.waitUntil(10_000) { Thread.sleep(20); seen(text) }

    private fun click(text: String, scroll: Boolean = false) =
        rule.onNodeWithText(text).apply { if (scroll) performScrollTo() }.performClick()

    private fun type(label: String, text: String) = rule.onNodeWithText(label).performTextInput(text)

    /** Lets HTTP calls in flight end and their replies reach the main thread. */
    private fun settle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    /** Lets the clock reach the radar's next poll (4 s) and waits for the screen to show [text]. */
    private fun nextPoll(text: String) {
        // Moves the looper clock by one poll period, so no real 4 s wait is needed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitFor(text)
    }

    /**
     * Predicts the next request's id as the smallest id the server has no request for: with 1 to 3
     * stored it returns 4.
     */
    private fun nextId() = generateSequence(1L) { it + 1 }.first { server.request(it) == null }

    /**
     * time and elapsedRealtimeNanos are set to now so the fix counts as current; the 2 s idle lets
     * it reach the screen.
     */
    private fun fix(lat: Double, lng: Double, acc: Float) = shadowOf(lm).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = acc
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        },
    ).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

    /** Confirms the location step and sends a request for a Pride in [city]; returns its id. */
    private fun send(city: String = ""): Long {
        // The location step must be confirmed before the form is shown.
        click("تأیید محل و ادامه")
        val id = nextId()
        // Fields are set on the ViewModel on the UI thread, skipping the form input the other
        // tests cover.
        rule.runOnUiThread { model.brand = "پراید"; model.mobile = "09121112233"; model.city = city }
        click("درخواست امداد", true)
        waitFor("در جستجوی امدادگر")
        // Prefs.reqId holding the new id shows the request is the one being tracked.
        assertEquals(id, Prefs(app).reqId)
        return id
    }

    @Test
    fun locationFollowsFixUntilUserMovesMap() {
        fix(35.75, 51.41, 12.7f)
        // An accuracy of 12.7 m is shown as ۱۲: whole meters with the fraction dropped, and 5.2
        // gives ۵ below.
        waitFor("دقت ۱۲ متر")
        assertEquals(35.75, model.center.latitude, 1e-4)
        assertEquals(51.41, model.center.longitude, 1e-4)

        val before = model.center
        // Drags the map by 300 × 160 px in two moves so the gesture reads as a move.
        rule.onNodeWithContentDescription("محل خودرو").performTouchInput {
            down(center); moveBy(Offset(150f, 80f)); moveBy(Offset(150f, 80f)); up()
        }
        rule.waitForIdle()
        val moved = model.center
        assertNotEquals(before, moved)
        fix(35.80, 51.50, 5.2f)
        waitFor("دقت ۵ متر")
        // After the user's drag a newer fix updates the accuracy text but not the center.
        assertEquals(moved, model.center)

        click("تأیید محل و ادامه")
        waitFor("مشخصات خودرو")
    }

    @Test
    fun formIsCheckedThenSent() {
        rule.onNodeWithText("نشانی یا نشانه\u200cای از محل").performTextInput("بزرگراه همت، خروجی شیخ فضل\u200cالله")
        click("تأیید محل و ادامه")
        val id = nextId()
        // "0912" is too short and no brand is chosen, so both errors show and no request reaches
        // the server.
        type("شماره موبایل", "0912")
        click("درخواست امداد", true)
        waitFor("شماره موبایل درست نیست")
        assertTrue(seen("برند خودرو را از فهرست انتخاب کنید"))
        assertNull(server.request(id))

        type("برند خودرو", "سرا")
        click("سراتو")
        click("سایر شهرها")
        click("تهران")
        click("پنچری", true)
        type("توضیح بیشتر (اختیاری)", "لاستیک جلو")
        type("نام و نام خانوادگی", "سارا احمدی")
        // Persian digits follow the "0912" already typed; the request stores the mobile as Latin
        // digits "09123456789".
        type("شماره موبایل", "۳۴۵۶۷۸۹")
        click("درخواست امداد", true)
        rule.waitUntil(10_000) { Thread.sleep(20); server.request(id) != null }
        val r = server.request(id)!!
        assertEquals("emergency", r["type"])
        assertEquals("سارا احمدی", r["name"])
        assertEquals("09123456789", r["mobile"])
        assertEquals("سراتو", r["car_brand"])
        assertEquals("تهران", r["city"])
        assertEquals("پنچری", r["problem"])
        assertEquals("لاستیک جلو", r["message"])
        assertEquals("بزرگراه همت، خروجی شیخ فضل\u200cالله", r["address"])
        // The sent coordinates are the map center at the time of sending.
        assertEquals(model.center.latitude, r["lat"]!!.toDouble(), 1e-9)
        assertEquals(model.center.longitude, r["lng"]!!.toDouble(), 1e-9)
        waitFor("در جستجوی امدادگر")
    }

    @Test
    fun serverErrorShowsItsMessageAndOfflineOffersSms() {
        click("تأیید محل و ادامه")
        rule.runOnUiThread { model.brand = "پراید"; model.mobile = "09121112233" }
        // The emdad.api property points at a path the server does not have; its error text is
        // shown in a dialog.
        System.setProperty("emdad.api", "http://127.0.0.1:${server.port()}/api/missing/")
        click("درخواست امداد", true)
        waitFor("چنین مسیری وجود ندارد")
        click("باشه")

        // With the server down the app offers an SMS to the same number shown for direct calls,
        // and the body includes the car.
        TestServer.down()
        click("درخواست امداد", true)
        waitFor("ارتباط موقت")
        click("ارسال پیام کوتاه")
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:021-91009100", sms.dataString)
        assertTrue(sms.getStringExtra("sms_body")!!.contains("خودرو: پراید"))
        // After the SMS intent the form is still shown, so its fields are kept.
        assertTrue(seen("مشخصات خودرو"))
    }

    @Test
    fun radarFollowsStatusAndCancelReachesServer() {
        // Sending for Tehran shows the helper name رضا محمدی on the radar screen.
        val id = send("تهران")
        assertTrue(seen("رضا محمدی"))
        settle() // the first poll, made at once, is answered
        server.setStatus(id, "dispatched")
        // One poll period later the screen shows the dispatched text.
        nextPoll("امدادگر در راه است")

        click("لغو درخواست")
        // Cancel sets the status on the server, returns to the start screen and clears reqId to 0.
        rule.waitUntil(10_000) { Thread.sleep(20); server.request(id)!!["status"] == "canceled" }
        waitFor("الان کجا موندی؟")
        assertEquals(0L, Prefs(app).reqId)
    }

    @Test
    fun offlinePollKeepsTrackingFinalStatusesEndIt() {
        val id = send()
        settle()
        TestServer.down()
        // The poll fires during the 4 s advance and fails, since the server is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        settle()
        // A failed poll is retried, not taken as a rejection.
        assertTrue(seen("در جستجوی امدادگر"))
        TestServer.up()
        server.setStatus(id, "rejected")
        nextPoll("درخواست رد شد")

        // Retry sends the same request again, as a new one.
        click("ارسال دوباره")
        waitFor("در جستجوی امدادگر")
        val again = Prefs(app).reqId
        // The resend gets the next server id and the same car brand as the rejected request.
        assertEquals(id + 1, again)
        assertEquals("پراید", server.request(again)!!["car_brand"])

        settle()
        server.setStatus(again, "done")
        nextPoll("امداد انجام شد")
        // Polling has stopped: a later change is not shown.
        server.setStatus(again, "contacted")
        // Two poll periods pass, yet the screen keeps the done text, so no poll ran after the
        // final status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        settle()
        assertTrue(seen("امداد انجام شد"))
        assertFalse(seen("لغو درخواست"))
        click("بستن")
        waitFor("الان کجا موندی؟")
    }

    @Test
    fun configFromServerShowsAndStaysCached() {
        // The notice comes from the server's config.
        waitFor("در ساعات شلوغی")
        click("تأیید محل و ادامه")
        type("برند خودرو", "ال")
        waitFor("ال۹۰")
        click("ال۹۰")
        click("سایر شهرها")
        click("کرج")
        rule.onNodeWithText("یدک\u200cکش").assertExists()
        click("مستقیم تماس می\u200cگیرم", true)
        assertEquals("tel:021-91009100", shadowOf(app).nextStartedActivity.dataString)

        TestServer.down()
        // A new ViewModel built while the server is down must take phone, notice, brands and
        // cities from the cache filled by the earlier fetch.
        val offline = EmdadViewModel(app)
        settle()
        assertEquals("021-91009100", offline.phone)
        assertTrue(offline.notice.startsWith("در ساعات شلوغی"))
        assertTrue("ال۹۰" in offline.brands)
        assertEquals(listOf("تهران", "کرج", "اصفهان", "شیراز", "مشهد"), offline.cities.map { it.name })
        // Index 2 is اصفهان, stored with its flag set in the server config.
        assertTrue(offline.cities[2].full)
    }
}
