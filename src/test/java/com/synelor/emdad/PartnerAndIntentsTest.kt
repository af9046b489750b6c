/*
 * Tests the partner tab's two links and each Intents helper, checking the intents that Robolectric
 * records instead of launching them. installed() adds an activity and an intent filter to
 * Robolectric's package manager so intent resolution finds a handler. checkActivities(true) makes
 * an unresolvable start fail, which lets the last test check the cases where no app is installed.
 * started() pops one recorded intent per call and returns null when none is left, so each
 * assertion uses up exactly the intent it checks.
 */
package com.synelor.emdad

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.synelor.emdad.data.Prefs
import com.synelor.emdad.util.Intents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The become-a-helper tab and the hand-offs to other apps. */
@RunWith(RobolectricTestRunner::class)
class PartnerAndIntentsTest {
    init { TestServer.up() }

    @get:Rule
    val rule = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    private fun started() = shadowOf(app).nextStartedActivity

    /** Some app on the phone takes this action (and data scheme); the system's chooser always exists. */
    private fun installed(pkg: String, action: String, scheme: String? = null) {
        // The class name only needs to be unique within each package.
        val c = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(c)
        shadowOf(app.packageManager).addIntentFilterForActivity(c, IntentFilter(action).apply {
            // Implicit intents sent through startActivity carry CATEGORY_DEFAULT, and a filter
            // without that category does not match them.
            addCategory(Intent.CATEGORY_DEFAULT); scheme?.let { addDataScheme(it) }
        })
    }

    @Test
    fun partnerTabOpensConfiguredUrls() {
        // Seeds different URLs so the wait below can tell when the configured values have replaced
        // them.
        Prefs(app).run { joinUrl = "https://old.example/join"; trackUrl = "https://old.example/track" }
        ActivityScenario.launch(MainActivity::class.java).use {
            // EmdadViewModel's init takes the URLs from the stand-in's config.
            rule.waitUntil(10_000) { Thread.sleep(20); Prefs(app).trackUrl == "https://roadhelp.example/join#track" }
            // After the tab opens, the same label appears twice (see the count below), so
            // hasClickAction singles out the tab.
            rule.onNode(hasText("امدادگر شوید") and hasClickAction()).performClick()
            rule.onNodeWithText("خودروبر/یدک‌کش دارید یا مکانیک سیار هستید؟ در شهر خودتان با ما همکاری کنید.").assertExists()
            assertEquals(2, rule.onAllNodesWithText("امدادگر شوید").fetchSemanticsNodes().size)
            // The Emdad tab shown first asks for location; only the buttons' intents count here.
            fun opened() = generateSequence { started() }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
            rule.onNodeWithText("ثبت‌نام امدادگر").performScrollTo().performClick()
            assertEquals(Intent.ACTION_VIEW to "https://roadhelp.example/join", opened().let { it.action to it.dataString })
            rule.onNodeWithText("پیگیری ثبت‌نام").performScrollTo().performClick()
            // The track link is the join URL with a fragment, the same value the wait above looked
            // for.
            assertEquals(Intent.ACTION_VIEW to "https://roadhelp.example/join#track", opened().let { it.action to it.dataString })
        }
    }

    @Test
    fun handOffsStartTheirIntents() {
        shadowOf(app).checkActivities(true)
        // The chooser handler is registered so that share and navigate, which wrap their intents
        // in a chooser, can resolve.
        installed("android", Intent.ACTION_CHOOSER)
        installed("dialer", Intent.ACTION_DIAL, "tel")
        installed("messages", Intent.ACTION_SENDTO, "smsto")
        installed("browser", Intent.ACTION_VIEW, "https")
        installed("maps", Intent.ACTION_VIEW, "geo")
        installed("com.farsitel.bazaar", Intent.ACTION_EDIT, "bazaar")

        Intents.dial(app, "09121234567")
        assertEquals(Intent.ACTION_DIAL to "tel:09121234567", started().let { it.action to it.dataString })
        Intents.sms(app, "09121234567", "سلام")
        started().let {
            assertEquals(Intent.ACTION_SENDTO to "smsto:09121234567", it.action to it.dataString)
            // The message body goes in the sms_body extra, not in the URI.
            assertEquals("سلام", it.getStringExtra("sms_body"))
        }
        Intents.share(app, "متن")
        // share starts a chooser. The ACTION_SEND intent with the text sits inside it as
        // EXTRA_INTENT.
        started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.let {
            assertEquals(Intent.ACTION_SEND to "متن", it.action to it.getStringExtra(Intent.EXTRA_TEXT))
        }
        Intents.openUrl(app, "https://roadhelp.example/join")
        assertEquals("https://roadhelp.example/join", started().dataString)
        Intents.navigate(app, 35.7, 51.4, "علی رضا")
        started().let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            // Coordinates are written with six decimals. The label is percent-encoded in the q
            // parameter, and the geo intent is wrapped in a chooser.
            assertEquals("geo:35.700000,51.400000?q=35.700000,51.400000(%D8%B9%D9%84%DB%8C%20%D8%B1%D8%B6%D8%A7)",
                it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.dataString)
        }
        Intents.rateOnBazaar(app)
        started().let {
            assertEquals(Intent.ACTION_EDIT to "bazaar://details?id=com.synelor.emdad", it.action to it.dataString)
            // Setting the package sends the intent to that one app rather than to any handler of
            // the scheme.
            assertEquals("com.farsitel.bazaar", it.`package`)
        }
    }

    /** Without a maps app or Bazaar the web pages open; with no app at all a toast instead of a crash. */
    @Test
    fun fallbacksAndMissingApps() {
        shadowOf(app).checkActivities(true)
        installed("android", Intent.ACTION_CHOOSER)
        installed("browser", Intent.ACTION_VIEW, "https")
        // No geo handler is installed, so navigate falls back to the https directions URL, which
        // the browser handles.
        Intents.navigate(app, 35.7, 51.4, "")
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=35.700000,51.400000", started().dataString)
        Intents.rateOnBazaar(app)
        assertEquals("https://cafebazaar.ir/app/com.synelor.emdad", started().dataString)
        Intents.dial(app, "09121234567")
        // No tel handler is installed, so the start fails and nothing is recorded. A toast is
        // shown instead.
        assertNull(started())
        assertEquals("برنامه‌ای برای این کار پیدا نشد", ShadowToast.getTextOfLatestToast())
    }
}
