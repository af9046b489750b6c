/*
 * Runs ReminderWorker through the WorkManager from TestServer.workManager, then reads the
 * notifications it posted and the "sent" set in the "remind" preferences. Each run clears
 * notifications first, so the returned set holds only that run's posts. A second run on unchanged
 * data must post nothing. Each entry in "sent" holds a record id, nextKm, nextDay and level, as
 * the asserted set shows.
 */
package com.synelor.emdad

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.synelor.emdad.data.Car
import com.synelor.emdad.data.GarageData
import com.synelor.emdad.data.GarageStore
import com.synelor.emdad.data.ServiceRecord
import com.synelor.emdad.data.ServiceType
import com.synelor.emdad.work.ReminderWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** ReminderWorker, run by the app's WorkManager on the app's real garage store. */
@RunWith(RobolectricTestRunner::class)
class ReminderWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val nm = app.getSystemService(NotificationManager::class.java)!!
    private val wm = TestServer.workManager(app)

    init {
        // Granted during construction, before any run posts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The periodic run that App.onCreate scheduled would race this test's runs on the same marks.
        wm.cancelUniqueWork("service-reminders-v2").result.get()
    }

    /** Runs the worker once through WorkManager; returns "title / text" of what it posted. */
    private fun runWorker(): Set<String> {
        // Clears earlier posts so the set returned below comes from this run only.
        nm.cancelAll()
        val req = OneTimeWorkRequestBuilder<ReminderWorker>().build()
        // result.get() waits only until the request is enqueued. The loop below waits for the work
        // itself to finish.
        wm.enqueue(req).result.get()
        val end = System.currentTimeMillis() + 10_000
        // Idling the main looper on each pass lets tasks posted to it run. A worker that ends
        // other than SUCCEEDED keeps the loop going until the 10-second assertion fails.
        while (wm.getWorkInfoById(req.id).get()!!.state != WorkInfo.State.SUCCEEDED) {
            assertTrue("worker did not finish", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shadowOf(nm).allNotifications.map {
            // Every post must use the remind_v2 channel.
            assertEquals("remind_v2", it.channelId)
            "${it.extras.getCharSequence(Notification.EXTRA_TITLE)} / ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}"
        }.toSet()
    }

    @Test
    fun notifiesEachDueLevelOnceAndPrunesChangedRecords() {
        val t = LocalDate.now().toEpochDay()
        val oil = ServiceRecord("oil", ServiceType.OIL, t - 100, 45_000, 50_300, t + 80)
        val air = ServiceRecord("air", ServiceType.AIR_FILTER, t - 200, 39_000, 49_000, t + 165)
        val ok = ServiceRecord("insp", ServiceType.INSPECTION, t - 30, 0, 0, t + 335)
        // With the car at 50000 km: oil has 300 km or 80 days left, so it is SOON. air is past
        // 49000, so it is OVERDUE. The inspection has 335 days left, so it is OK and posts
        // nothing. The second car has no records.
        val car = Car(name = "پراید", km = 50_000, records = listOf(oil, air, ok))
        val store = GarageStore(app)
        store.save(GarageData(listOf(car, Car(km = 10_000))))

        assertEquals(setOf("روغن موتور نزدیک است / پراید — حدود ۳۰۰ کیلومتر یا ۸۰ روز مانده.",
            "موعد فیلتر هوا رسیده / پراید — وقت سرویس است."), runWorker())
        // The same data posts nothing, because the marks from the first run are stored.
        assertEquals(emptySet<String>(), runWorker())

        // Oil moves on to OVERDUE; the air filter record gets a new target (its old marks go).
        store.save(GarageData(listOf(car.copy(km = 50_300, records = listOf(oil, air.copy(nextKm = 48_000), ok)))))
        assertEquals(setOf("موعد روغن موتور رسیده / پراید — وقت سرویس است.",
            "موعد فیلتر هوا رسیده / پراید — وقت سرویس است."), runWorker())
        val sent = app.getSharedPreferences("remind", Context.MODE_PRIVATE).getStringSet("sent", null)!!
        // oil's SOON mark stays because the record is unchanged. air's mark for 49000 is gone, and
        // only the 48000 mark remains.
        assertEquals(setOf("oil|50300|${t + 80}|SOON", "oil|50300|${t + 80}|OVERDUE", "air|48000|${t + 165}|OVERDUE"), sent)
        assertEquals(emptySet<String>(), runWorker())
    }
}
