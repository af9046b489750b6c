/*
 * Sets up the app's four notification channels and posts notifications on them. Those posts are a
 * plain big-text notice and a loud, repeating, full-screen alarm for each new request. Both
 * posting paths return early without the notification permission and swallow SecurityException.
 * channels must run before posting, because Android does not show a notification on a channel that
 * was never created. Alarm ids are ALARM_BASE plus the request id, and cancelAlarms finds alarms
 * again by that id range together with the alarm channel.
 */
package com.synelor.emdad.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.synelor.emdad.MainActivity;
import com.synelor.emdad.R;
import com.synelor.emdad.data.Api;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class Notify {
    public static final String CH_REQUEST = "request";       // request status
    /**
     * Android keeps a channel's sound and importance from when it was first created, so later
     * edits here do not reach an existing channel with the same id.
     */
    public static final String CH_ALARM = "admin_alarm_v1";   // new request, loud alarm
    public static final String CH_SERVICE = "admin_service";   // admin, ready to receive requests
    public static final String CH_REMIND = "remind_v2";
    /**
     * Request 42 gets alarm id 10042, and cancelAlarms treats any id of at least this value on
     * CH_ALARM as an alarm.
     */
    public static final int ALARM_BASE = 10000;

    private Notify() {}

    public static void channels(Context ctx) {
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel(CH_REQUEST,
                "وضعیت درخواست امداد", NotificationManager.IMPORTANCE_HIGH));
        NotificationChannel a = new NotificationChannel(CH_ALARM,
                "درخواست امداد جدید (مدیر)", NotificationManager.IMPORTANCE_HIGH);
        a.setDescription("وقتی درخواست امداد تازه‌ای برسد، گوشی زنگ می‌خورد");
        a.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
        a.enableVibration(true);
        // No initial delay, then three 800 ms vibrations separated by 400 ms pauses.
        a.setVibrationPattern(new long[]{0, 800, 400, 800, 400, 800});
        a.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        a.setBypassDnd(true);
        nm.createNotificationChannel(a);
        NotificationChannel s = new NotificationChannel(CH_SERVICE,
                "آماده دریافت درخواست (مدیر)", NotificationManager.IMPORTANCE_LOW);
        s.setShowBadge(false);
        nm.createNotificationChannel(s);
        NotificationChannel remind = new NotificationChannel(CH_REMIND, "یادآوری دفترچه سرویس",
                NotificationManager.IMPORTANCE_DEFAULT);
        remind.setDescription("وقتی موعد تعویض روغن، فیلتر و… برسد");
        nm.createNotificationChannel(remind);
    }

    public static boolean canNotify(Context ctx) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions this
        // is always true.
        return Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(ctx,
                android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public static PendingIntent openAppIntent(Context ctx, int reqCode) {
        // The request code keeps PendingIntents apart, since equal intents with the same code
        // share one PendingIntent. CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity
        // instead of stacking a new one.
        return PendingIntent.getActivity(ctx, reqCode,
                new Intent(ctx, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // plain notification with big text ////
    public static void show(Context ctx, String channel, int id, String title, String text) {
        if (!canNotify(ctx)) return;
        NotificationCompat.Builder b = new NotificationCompat.Builder(ctx, channel)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(0xFF0F2A4A)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(openAppIntent(ctx, id));
        // If the permission is revoked while this runs, the notification is silently dropped.
        try {
            NotificationManagerCompat.from(ctx).notify(id, b.build());
        } catch (SecurityException ignored) {
        }
    }

    // alarm: full-screen + loud sound + continuous vibration ////
    public static void alarm(Context ctx, Api.Req r) {
        if (!canNotify(ctx)) return;
        String type = r.getTypeLabel();
        // A blank type label falls back to a generic new-request title, and a blank name falls
        // back to the mobile number.
        String title = (StringsKt.isBlank(type) ? "درخواست جدید" : type) + ": " +
                (StringsKt.isBlank(r.getName()) ? r.getMobile() : r.getName());
        ArrayList<String> parts = new ArrayList<>();
        for (String part : new String[]{r.getCar(), r.getProblem(), r.getAddress()})
            if (!StringsKt.isBlank(part)) parts.add(part);
        // Only the non-blank fields among car, problem and address are joined with a dash. If all
        // of them are blank, the body is the mobile number.
        String body = String.join(" — ", parts);
        if (StringsKt.isBlank(body)) body = r.getMobile();
        // The long request id is cast to int before the offset is added.
        int id = ALARM_BASE + (int) r.getId();
        // Each request gets its own PendingIntent through a 5000-based request code.
        PendingIntent pi = openAppIntent(ctx, 5000 + (int) r.getId());
        NotificationCompat.Builder b = new NotificationCompat.Builder(ctx, CH_ALARM)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(0xFFF2A900)
                .setContentTitle(title) // Title and text, each request is a separate notification.
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setContentIntent(pi)
                .setFullScreenIntent(pi, true)
                .setTimeoutAfter(180_000);
        Notification n = b.build();
        // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or the shade
        // is opened. It is set on the built Notification because it is ORed into flags after
        // build().
        n.flags |= Notification.FLAG_INSISTENT;
        try {
            NotificationManagerCompat.from(ctx).notify(id, n);
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Cancels every active alarm of this app: channel CH_ALARM, id at least ALARM_BASE.
     */
    public static void cancelAlarms(Context ctx) {
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        // Both conditions must hold, so notifications posted through show() on other channels
        // survive even when their id is high.
        for (StatusBarNotification sbn : nm.getActiveNotifications())
            if (sbn.getId() >= ALARM_BASE && CH_ALARM.equals(sbn.getNotification().getChannelId()))
                nm.cancel(sbn.getId());
    }
}
