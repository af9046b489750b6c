package com.synelor.emdad.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Intent helpers: dial, navigation, Bazaar rating, share, generic open-url, SMS.
 */
public final class Intents {
    private Intents() {}

    /**
     * Adds NEW_TASK so a non-Activity context can launch too. If no app handles the intent, a
     * short toast is shown instead of crashing.
     */
    private static void start(Context ctx, Intent intent) {
        try {
            ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ctx, "برنامه‌ای برای این کار پیدا نشد", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ACTION_DIAL only pre-fills the dialer, so no call permission is needed.
     */
    public static void dial(Context ctx, String mobile) {
        start(ctx, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    // opens a maps "marker drop" URI with a chooser so the user picks a maps app;
    // falls back to Google Maps on the web.
    public static void navigate(Context ctx, double lat, double lng, String label) {
        // Locale.US keeps '.' as the decimal mark so the URI stays parseable. Example: 35.7, 51.4
        // becomes "35.700000,51.400000".
        String ll = String.format(Locale.US, "%.6f,%.6f", lat, lng);
        // The "q=lat,lng(label)" form drops a labelled pin. The label is URI-encoded so spaces or
        // parentheses in it don't break the query.
        String pin = "geo:" + ll + "?q=" + ll + "(" +
                android.net.Uri.encode(StringsKt.isBlank(label) ? "مشتری" : label) + ")";
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse(pin));
        try {
            // The chooser itself opens even when no app takes geo:, so that case is caught here.
            if (geo.resolveActivity(ctx.getPackageManager()) == null) throw new ActivityNotFoundException();
            ctx.startActivity(
                    Intent.createChooser(geo, "مسیریابی با").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // The web fallback goes through start(), so a missing browser only produces the toast.
            Uri https = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + ll);
            start(ctx, new Intent(Intent.ACTION_VIEW, https));
        }
    }

    public static void openUrl(Context ctx, String url) {
        start(ctx, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Bazaar direct, fallback to web page ////
    public static void rateOnBazaar(Context ctx) {
        try {
            // setPackage limits the intent to the Bazaar app. When it isn't installed,
            // ActivityNotFoundException sends the user to the web page below.
            ctx.startActivity(new Intent(Intent.ACTION_EDIT,
                            Uri.parse("bazaar://details?id=com.synelor.emdad"))
                    .setPackage("com.farsitel.bazaar")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            start(ctx, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://cafebazaar.ir/app/com.synelor.emdad")));
        }
    }

    public static void share(Context ctx, String text) {
        Intent i = Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), "ارسال");
        start(ctx, i);
    }

    public static void sms(Context ctx, String mobile, String body) {
        // "smsto:" targets messaging apps only. "sms_body" is the extra those apps read to
        // pre-fill the text.
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile))
                .putExtra("sms_body", body);
        start(ctx, i);
    }
}
