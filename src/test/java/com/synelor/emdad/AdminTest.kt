/*
 * Drives MainActivity through Compose under Robolectric against TestServer to cover admin mode:
 * the hidden logo-hold login, the queue cards with their fields and buttons, status changes
 * reaching the server, and logout. Requests come from the top-level send helper, which gives each
 * one a distinct mobile from the serial counter. Tests then enter admin mode either through the UI
 * or through loggedIn, which stores the token in Prefs before launch. Every launched scenario is
 * recorded so the @After method can close it.
 */
package com.synelor.emdad

import android.Manifest
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.synelor.emdad.data.Api
import com.synelor.emdad.data.Prefs
import com.synelor.emdad.util.JalaliKt.fa
import com.synelor.emdad.work.AdminService
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Admin login through the logo, the request queue, its cards and logout. */
@RunWith(RobolectricTestRunner::class)
class AdminTest {
    /**
     * TestServer.up() runs at construction, before the rule and any test.
     */
    init { TestServer.up() }

    /**
     * An empty rule because activities are launched by hand through ActivityScenario, which lets a
     * test close the activity and launch it again.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** The operator has allowed notifications (admin mode asks for them at every start otherwise). */
    @Before
    fun allowNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Scenarios from launch collect here so close can end each one, even those a test left open.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()
    private fun launch() = ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }

    @After
    fun close() = scenarios.forEach { it.close() }

    /**
     * Polls up to 10 s; the sleep between checks gives HTTP replies on other threads time to
     * arrive.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        Thread.sleep(20); rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Checks absence at once, without waiting.
     */
    private fun gone(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()

    /** Holding the logo 10 s opens the login; a wrong password shows the server's word; the right one enters admin mode for good. */
    @Test
    fun logoHoldLogsIn() {
        val first = launch()
        // Only the title's vertical center is used, as the height of the top bar's row.
        val title = rule.onNodeWithText("امداد خودرو").fetchSemanticsNode().boundsInRoot
        // The logo is the navigation icon: at the start (right, RTL) of the bar, 4 + 8 dp in, 44 dp wide.
        rule.onRoot().performTouchInput {
            // Under RTL the navigation icon sits at the right edge: 4 + 8 dp inset plus half of 44
            // dp gives 12 + 22 = 34 dp from the right, the middle of the logo.
            down(Offset(width - 34.dp.toPx(), title.center.y))
            // The gesture's clock moves 10 000 ms between down and up, so the press counts as a 10
            // s hold without real waiting.
            advanceEventTime(10_000)
            up()
        }
        // Matches the editable field whose label is the password text, so later calls can replace
        // what was typed.
        val password = hasSetTextAction() and hasText("گذرواژه")
        rule.onNode(password).performTextInput("wrong")
        val enter = hasText("ورود") and hasClickAction()
        rule.onNode(enter).performClick()
        // This error text comes from the server's reply to wrong credentials.
        waitFor("نام کاربری یا گذرواژه درست نیست")
        rule.onNode(password).performTextReplacement("admin123")
        rule.onNode(enter).performClick()
        waitFor("مدیریت امداد")
        assertTrue(gone("دفترچه سرویس"))
        // A successful login starts AdminService.
        assertEquals(AdminService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        first.close()
        // A new activity after closing the first still opens in admin mode, so the login persists.
        launch()
        waitFor("مدیریت امداد")
        assertTrue(gone("دفترچه سرویس"))
    }

    /**
     * Skips the UI and returns the token so a test can later check that the server no longer
     * accepts it.
     */
    private fun loggedIn(): String = runBlocking { Api.adminLogin("admin", "admin123", "test") }.token
        .also { Prefs(app).adminToken = it }

    /** The card that shows this name, and nodes inside it. */
    private fun inCard(name: String) = hasAnyAncestor(hasAnyChild(hasText(name)))

    /** The queue shows a request with its fields; call dials, a status button sets it on the server; logout ends the session. */
    @Test
    @Config(qualifiers = "w400dp-h1000dp") // the whole first card on screen
    fun queueCallStatusLogout() {
        // serial keeps the name unique among requests already on the shared server.
        val name = "مشتری صف " + serial
        val (id, mobile) = send("emergency", name)
        val token = loggedIn()
        launch()
        waitFor(name)
        // The mobile is shown through fa, so it is compared in that form.
        for (field in listOf("امداد", "جدید", fa(mobile), "پژو ۲۰۶", "پنچری", "کنار پمپ بنزین", "تهران", "میدان آزادی"))
            rule.onNode(hasText(field) and inCard(name)).assertExists()
        rule.onNode(hasText("تماس") and inCard(name)).performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:$mobile", dial.action to dial.dataString)
        rule.onNode(hasText("اعزام") and inCard(name)).performClick()
        // The card offers the done button only after the dispatch reply has come back, so its
        // appearance marks the end of the round trip.
        rule.waitUntil(10_000) { Thread.sleep(20); rule.onAllNodes(hasText("انجام شد") and inCard(name)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("dispatched", TestServer.server.request(id)!!["status"])
        rule.onNode(hasText("اعزام شد") and inCard(name)).assertExists()
        rule.onNodeWithText("خروج").performClick()
        // Index 1 because the toolbar's خروج is also clickable and comes first.
        rule.onAllNodes(hasText("خروج") and hasClickAction())[1].performClick() // the confirmation's button
        waitFor("دفترچه سرویس")
        // Logout revokes the token on the server; the loop waits until adminRequests with it fails
        // with AuthError.
        rule.waitUntil(5_000) { Thread.sleep(20); runCatching { runBlocking { Api.adminRequests(token) } }.exceptionOrNull() is Api.AuthError }
    }

    /** Which status buttons a card offers, per type and status, after the operator's changes come in by refresh. */
    @Test
    fun cardButtonsByTypeAndStatus() {
        // Each case lists a request type, the status the server gets, and the buttons its card
        // must then offer, in order.
        val cases = listOf(
            Triple("emergency", "contacted", listOf("تماس", "مسیریابی", "اعزام", "رد")),
            Triple("emergency", "dispatched", listOf("تماس", "مسیریابی", "انجام شد")),
            Triple("emergency", "done", listOf("تماس", "مسیریابی")),
            Triple("partner", "new", listOf("تماس", "تماس گرفته شد", "پاسخ نداد")),
            Triple("partner", "no_answer", listOf("تماس", "تماس گرفته شد")),
            Triple("partner", "contacted", listOf("تماس")),
        ).map { (type, status, buttons) ->
            val name = "کارت $type $status $serial"
            // Only emergency requests are sent with coordinates; partner ones get coords = false.
            Triple(send(type, name, coords = type == "emergency").first, name, status to buttons)
        }
        loggedIn()
        launch()
        // Waiting for the last created card shows the queue has loaded before any status changes.
        waitFor(cases.last().second)
        // Statuses change on the server after loading, so the screen shows them only after the ↻
        // refresh.
        for ((id, _, sb) in cases) TestServer.server.setStatus(id, sb.first)
        rule.onNodeWithText("↻").performClick()
        // The last card is partner/contacted; its پاسخ نداد button, offered while it was new,
        // disappearing shows the refresh has arrived.
        rule.waitUntil(10_000) { Thread.sleep(20); rule.onAllNodes(hasText("پاسخ نداد") and hasClickAction() and inCard(cases.last().second)).fetchSemanticsNodes().isEmpty() }
        for ((_, name, sb) in cases) {
            // Scrolling first brings the card on screen so its nodes can be found.
            rule.onNode(hasScrollAction()).performScrollToNode(hasText(name))
            // Takes the texts of the clickable nodes inside the card, in order, one string per
            // button.
            val buttons = rule.onAllNodes(hasClickAction() and inCard(name)).fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text].joinToString() }
            assertEquals(name, sb.second, buttons)
        }
    }
}

/**
 * Seeded from the clock so separate runs begin at different numbers, and incremented by every send
 * from any test class.
 */
private var serial = System.nanoTime() % 10_000_000

/** A request sent to the stand-in as a customer's phone would; returns its id and mobile. */
internal fun send(type: String, name: String, coords: Boolean = true): Pair<Long, String> = runBlocking {
    // Seven digits after "0912": a serial of 42 gives "09120000042"; the modulo keeps longer
    // serials at seven digits.
    val mobile = "0912" + (serial++ % 10_000_000).toString().padStart(7, '0')
    // The fields mirror the customer form; only emergency requests carry car_brand and problem.
    Api.createRequest(buildJsonObject {
        put("type", type); put("name", name); put("mobile", mobile)
        if (type == "emergency") { put("car_brand", "پژو ۲۰۶"); put("problem", "پنچری") }
        put("city", "تهران"); put("address", "میدان آزادی"); put("message", "کنار پمپ بنزین")
        if (coords) { put("lat", 35.7); put("lng", 51.4) }
    }).id to mobile
}
