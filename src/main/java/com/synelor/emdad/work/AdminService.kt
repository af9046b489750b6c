/*
 * Keeps a foreground service alive while admin mode is on, polling the API every 20 seconds and
 * raising an alarm for each new request. onStartCommand checks admin mode, shows the ongoing
 * notification and then starts a single poll loop in an IO scope. The highest request id seen is
 * stored in Prefs and persists across restarts, so requests are not alarmed twice. An auth error
 * ends admin mode and stops the service, while any other error waits for the next tick.
 */
package com.synelor.emdad.work

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.synelor.emdad.R
import com.synelor.emdad.data.Api
import com.synelor.emdad.data.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * سرویسِ پیش‌زمینهٔ همکار: تا وقتی از حالت مدیر خارج نشده‌ای، در پس‌زمینه
 * درخواست‌های جدید را (هر ۲۰ ثانیه یک‌بار) می‌پاید و هر درخواست تازه
 * را با «هشدار» می‌زند تا بی‌وقفه خبردار شوی — حتی وقتی برنامه بسته است.
 */
class AdminService : Service() {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and onDestroy cancels the
     * scope along with the running loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var loop: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val prefs = Prefs(this)
        if (!prefs.isAdmin) {
            stopSelf(); return START_NOT_STICKY
        }
        val notif = NotificationCompat.Builder(this, "admin_service")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("امداد خودرو — آماده دریافت درخواست")
            .setContentText("درخواست تازه که برسد، گوشی زنگ می‌خورد.")
            .setOngoing(true)
            .setContentIntent(Notify.openAppIntent(this, 1))
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            ServiceCompat.startForeground(this, FG_ID, notif, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ServiceCompat.startForeground(this, FG_ID, notif, 0)
        else startForeground(FG_ID, notif)

        // Repeated start commands still re-post the foreground notification, but they reuse the
        // running loop, so only one poll runs at a time.
        if (loop?.isActive == true) return START_STICKY
        loop = scope.launch { poll(prefs) }
        return START_STICKY
    }

    private suspend fun poll(prefs: Prefs) {
        while (scope.isActive) {
            val token = prefs.adminToken
            // An empty token, for example after logout, stops the service instead of polling.
            if (token.isEmpty()) { stopSelf(); return }
            try {
                // The cursor never goes below 1, so a stored 0 is sent as 1.
                val since = prefs.adminLastId.coerceAtLeast(1L)
                val (reqs, maxId) = Api.adminRequests(token, since)
                // Only ids above the stored cursor with status "new" ring, so re-fetched requests
                // stay silent.
                reqs.filter { it.id > prefs.adminLastId && it.status == "new" }
                    .forEach { Notify.alarm(this, it) }
                // The cursor takes the larger of the server's maxId and the largest returned id.
                // For example, maxId 40 with requests up to 42 gives 42, and the cursor only moves
                // forward.
                val newLast = maxOf(maxId, reqs.maxOfOrNull { it.id } ?: 0L)
                if (newLast > prefs.adminLastId) prefs.adminLastId = newLast
            } catch (_: Api.AuthError) {
                // حساب کارگزار حذف شده → حالت مدیرِ محلی هم پاک و اطلاع داده شود.
                prefs.logoutAdmin()
                Notify.show(this, "request", 2001,
                    "از حالت مدیر خارج شدید",
                    "رمز اپ عوض شده. دوباره وارد شوید.")
                stopSelf(); return
            } catch (_: Exception) {
                // شبکه موقتاً قطع → ادامه، و حذفِ حالت مدیر نداده.
            }
            delay(INTERVAL_MS)
        }
    }

    companion object {
        private const val FG_ID = 77
        private const val INTERVAL_MS = 20_000L

        fun start(ctx: Context) {
            if (!Prefs(ctx).isAdmin) return
            try {
                // Any failure to start the service is swallowed, so callers such as the boot
                // receiver never see an exception.
                ctx.startForegroundService(Intent(ctx, AdminService::class.java))
            } catch (_: Exception) { /* اجرای پیش‌زمینه ممکن نیست؛ نادیده گرفته می‌شود */ }
        }
        fun stop(ctx: Context) = ctx.stopService(Intent(ctx, AdminService::class.java))
    }
}
