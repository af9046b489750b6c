package com.synelor.emdad.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.synelor.emdad.data.DueLevel
import com.synelor.emdad.data.GarageStore
import com.synelor.emdad.data.reminders
import com.synelor.emdad.util.JalaliKt.faGrouped
import java.util.concurrent.TimeUnit

/**
 * هر بار که اجرا می‌شود برای همهٔ خودروهای گاراژ چک می‌کند چه سرویسی نزدیک یا
 * عقب افتاده است، و برای هر «مرحلهٔ جدید» یک اعلان می‌فرستد. کار را هر ~۱۲ ساعت
 * تکرار می‌کند تا حتی بدون باز کردن برنامه هم سرویس از یاد نرود.
 */
class ReminderWorker(ctx: Context, p: WorkerParameters) : CoroutineWorker(ctx, p) {

    override suspend fun doWork(): Result {
        val sp = applicationContext.getSharedPreferences("remind", Context.MODE_PRIVATE)
        // The returned set must not be modified, so it is copied.
        val sent = sp.getStringSet("sent", emptySet())!!.toMutableSet()
        // کلیدهای فعالِ این اجرا؛ بقیه بعداً حذف می‌شوند تا set بی‌نهایت بزرگ نشود.
        val live = mutableSetOf<String>()
        val current = GarageStore(applicationContext).load()

        for (car in current.cars) {
            for (r in reminders(car)) {
                // nextKm and nextDay are part of the key, so a new service record starts fresh
                // notifications.
                val base = "${r.record.id}|${r.record.nextKm}|${r.record.nextDay}"
                // Both levels stay live even while the level is OK, so their sent marks are not
                // pruned.
                live += "$base|SOON"; live += "$base|OVERDUE"
                if (r.level == DueLevel.OK) continue
                val key = "$base|${r.level.name}"
                // Each level notifies once per record, so SOON followed by OVERDUE gives two
                // notifications.
                if (key in sent) continue
                sent += key
                val title = if (r.level == DueLevel.OVERDUE)
                    "موعد ${r.record.type.title} رسیده"
                else "${r.record.type.title} نزدیک است"
                val detail = listOfNotNull(
                    r.kmLeft?.takeIf { it > 0 }?.let { "${faGrouped(it)} کیلومتر" },
                    r.daysLeft?.takeIf { it > 0 }?.let { "${faGrouped(it.toLong())} روز" }
                ).joinToString(" یا ")
                val body = "${car.title} — " +
                    if (r.level == DueLevel.OVERDUE) "وقت سرویس است."
                    else if (detail.isEmpty()) "وقت سرویس است." else "حدود $detail مانده."
                // IDs span 20000 to 85535, and different keys can collide and replace each other's
                // notification.
                Notify.show(applicationContext, "remind_v2", 20_000 + (key.hashCode() and 0xFFFF), title, body)
            }
        }
        // فقط کلیدهایِ هنوز‌زنده را نگه دار (مثلاً پس از ثبت سرویسِ جدید پاک می‌شوند).
        sp.edit().putStringSet("sent", sent.intersect(live)).apply()
        return Result.success()
    }

    companion object {
        private const val NAME = "service-reminders-v2"
        fun schedule(ctx: Context) {
            val req = PeriodicWorkRequestBuilder<ReminderWorker>(12, TimeUnit.HOURS).build()
            // KEEP leaves an existing schedule untouched, so repeated calls do not reset the
            // 12-hour period.
            WorkManager.getInstance(ctx).enqueueUniquePeriodicWork(
                NAME, ExistingPeriodicWorkPolicy.KEEP, req
            )
        }
    }
}
