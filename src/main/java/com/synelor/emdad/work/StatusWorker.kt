/*
 * Polls the server for the help request stored in Prefs and posts a notification when its status
 * differs from the stored one. schedule enqueues the worker as unique periodic work under NAME,
 * running every 15 minutes on a connected network, and cancel removes it by the same name. doWork
 * reads reqId and reqToken, calls Api.status, saves the new status before notifying, and cancels
 * the periodic work once ReqStatus.isFinal accepts the status. Prefs is the state shared with the
 * screens, and a reqId of 0 means there is no open request.
 */
package com.synelor.emdad.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.synelor.emdad.data.Api
import com.synelor.emdad.data.Prefs
import com.synelor.emdad.ui.emdad.ReqStatus
import java.util.concurrent.TimeUnit

/**
 * Checks the open help request in the background (while the app is closed) and notifies when
 * its status changes. Stops itself once the status is final.
 */
class StatusWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        val prefs = Prefs(applicationContext)
        val id = prefs.reqId
        // With no open request the run ends as success, not retry, so WorkManager does not back
        // off and run again early.
        if (id == 0L) return Result.success()
        val r = try {
            Api.status(id, prefs.reqToken)
        } catch (_: Api.ApiError) {
            // An ApiError is the server's own refusal, such as a token it does not accept, so the
            // run ends as success; other exceptions such as IOException get retry and
            // WorkManager's backoff.
            return Result.success()
        } catch (_: Exception) {
            // e.g. offline
            return Result.retry()
        }
        // The request may have been dismissed while the call was running.
        if (prefs.reqId != id) return Result.success()
        // Saving the status first makes one notification per change: with "new" stored and
        // "dispatched" returned, one note is posted, and the next run finds "dispatched" equal and
        // posts nothing.
        if (r.status != prefs.reqStatus) {
            prefs.reqStatus = r.status
            // A fixed NOTIFY_ID makes a later status replace the earlier notification instead of
            // adding a second one.
            Notify.show(applicationContext, Notify.CH_REQUEST, NOTIFY_ID, "درخواست امداد", statusText(r.status))
        }
        // This cancels the periodic work only; the current run still returns success.
        if (ReqStatus.isFinal(r.status)) cancel(applicationContext)
        return Result.success()
    }

    companion object {
        /**
         * schedule and cancel must use this same unique name, and ApiTest looks the work up by it.
         */
        private const val NAME = "request-status"
        private const val NOTIFY_ID = 1001

        fun schedule(ctx: Context) {
            // 15 minutes is WorkManager's minimum interval for periodic work.
            val req = PeriodicWorkRequestBuilder<StatusWorker>(15, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP: sending again does not restart the 15-minute period.
            WorkManager.getInstance(ctx).enqueueUniquePeriodicWork(NAME, ExistingPeriodicWorkPolicy.KEEP, req)
        }

        fun cancel(ctx: Context) {
            WorkManager.getInstance(ctx).cancelUniqueWork(NAME)
        }

        /**
         * An empty status is shown like NEW, and any unknown status gets a generic "status
         * changed" text.
         */
        fun statusText(status: String): String = when (status) {
            ReqStatus.NEW, "" -> "در جستجوی امدادگر"
            ReqStatus.CONTACTED -> "اپراتور با شما تماس می\u200cگیرد"
            ReqStatus.DISPATCHED -> "امدادگر در راه است"
            ReqStatus.DONE -> "امداد انجام شد"
            ReqStatus.REJECTED -> "درخواست رد شد"
            ReqStatus.CANCELED -> "درخواست لغو شد"
            else -> "وضعیت درخواست تغییر کرد"
        }
    }
}
