package com.synelor.emdad.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Location through the platform LocationManager (no Play services). */
object Locator {
    private val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)

    fun hasFine(ctx: Context) = granted(ctx, Manifest.permission.ACCESS_FINE_LOCATION)

    fun hasPermission(ctx: Context) =
        hasFine(ctx) || granted(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun isEnabled(ctx: Context): Boolean {
        val lm = manager(ctx)
        return PROVIDERS.any { enabled(lm, it) }
    }

    /**
     * Last known locations first, then live fixes from every enabled provider, each emitted only
     * when better than the last one emitted. Runs until cancelled; without permission or enabled
     * providers it completes.
     */
    @SuppressLint("MissingPermission")
    fun improvingFixes(ctx: Context): Flow<Location> = callbackFlow {
        val lm = manager(ctx)
        val providers = PROVIDERS.filter { enabled(lm, it) }
        if (!hasPermission(ctx) || providers.isEmpty()) {
            close()
            return@callbackFlow
        }
        var last: Location? = null
        fun offer(loc: Location) {
            if (isBetter(loc, last)) {
                last = loc
                trySend(loc)
            }
        }
        // An object rather than a lambda: before API 30 the other methods have no default body.
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) = offer(location)
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }
        try {
            // Oldest first, so a newer cached fix can still replace an older one.
            providers.mapNotNull { lm.getLastKnownLocation(it) }.sortedBy { it.time }.forEach { offer(it) }
            for (p in providers) {
                lm.requestLocationUpdates(p, 1000L, 0f, listener, Looper.getMainLooper())
            }
        } catch (_: SecurityException) {
            // Permission revoked meanwhile.
            close()
        }
        awaitClose { lm.removeUpdates(listener) }
    }

    /** Better = the first one, or more than 2 minutes newer, or more accurate. */
    private fun isBetter(loc: Location, last: Location?): Boolean {
        if (last == null) return true
        if (loc.time - last.time > 2 * 60_000L) return true
        return loc.hasAccuracy() && (!last.hasAccuracy() || loc.accuracy < last.accuracy)
    }

    private fun granted(ctx: Context, perm: String) =
        ContextCompat.checkSelfPermission(ctx, perm) == PackageManager.PERMISSION_GRANTED

    private fun manager(ctx: Context) =
        ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun enabled(lm: LocationManager, provider: String) =
        try {
            lm.isProviderEnabled(provider)
        } catch (_: Exception) {
            false
        }
}
