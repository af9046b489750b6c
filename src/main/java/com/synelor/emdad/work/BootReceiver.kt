package com.synelor.emdad.work

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** پس از روشن‌شدن گوشی یا به‌روزرسانیِ برنامه، بکگراند را دوباره فعال می‌کند. */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                // start() checks admin mode itself, so for non-admins nothing is launched.
                AdminService.start(context)
            }
        }
    }
}
