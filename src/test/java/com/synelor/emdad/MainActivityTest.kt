/*
 * Starts MainActivity and checks what app start-up left behind: no crash file, the osmdroid user
 * agent, four notification channels and one unique work entry. Then it checks that the top bar and
 * the three tabs are shown, and that the phone number starts a dial intent.
 */
package com.synelor.emdad

import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The app starts, every App.onCreate step runs, and the main screen shows its bars. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    init { TestServer.up() }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsWithTopBarAndTabs() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // A crash.txt file in the files directory is what marks a failed start-up step.
        assertFalse("a start-up step failed", File(app.filesDir, "crash.txt").exists())
        assertEquals("com.synelor.emdad/1.2.0", Configuration.getInstance().userAgentValue)
        val nm = app.getSystemService(NotificationManager::class.java)!!
        for (ch in listOf("request", "admin_alarm_v1", "admin_service", "remind_v2")) assertNotNull(nm.getNotificationChannel(ch))
        // get() blocks on the future. A single entry means the work under this unique name was
        // enqueued once.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("service-reminders-v2").get()
        assertEquals(1, work.size)

        rule.onNodeWithText("امداد خودرو").assertIsDisplayed()
        for (tab in listOf("امداد", "دفترچه سرویس", "امدادگر شوید")) rule.onNodeWithText(tab).assertIsDisplayed()
        rule.onNodeWithText("۰۹۰۰۰۰۰۰۰۰۰").performClick()
        // nextStartedActivity pops the intent recorded when the phone number was clicked.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
    }
}
