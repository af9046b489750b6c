/*
 * Keeps the user's profile, cached server lists, the current request and the admin session in a
 * private SharedPreferences file named "emdad". Each property reads or writes its own key
 * directly, with no in-memory copy, and writes use apply, so they are saved asynchronously. String
 * properties go through str and put, which fall back to a default when the key is absent. List
 * properties are flattened into newline-separated lines; city and helper lines are split further
 * into pipe-separated fields by the companion formatters.
 */
package com.synelor.emdad.data

import android.content.Context
import android.content.SharedPreferences

/** Settings, current request and admin session in SharedPreferences. */
class Prefs(context: Context) {
    private val prefs = context.getSharedPreferences("emdad", Context.MODE_PRIVATE)

    var name: String
        get() = str("name", "")
        set(v) = put("name", v)

    var mobile: String
        get() = str("mobile", "")
        set(v) = put("mobile", v)

    var city: String
        get() = str("city", "")
        set(v) = put("city", v)

    var brand: String
        get() = str("brand", "")
        set(v) = put("brand", v)

    var phone: String
        get() = str("phone", "")
        set(v) = put("phone", v)

    // Lists are stored as newline-joined strings; an empty list falls back to the catalog defaults.
    var brands: List<String>
        get() = str("brands", "").split("\n").filter { it.isNotBlank() }.ifEmpty { Catalog.defaultBrands }
        set(v) = put("brands", v.joinToString("\n"))

    /**
     * Each line splits on '|' into name, phone and a full flag, where only "1" counts as true. For
     * example, "A|B|1" gives City("A", "B", true) and a bare "A" gives City("A", "", false). Blank
     * lines, including the one produced by an empty stored string, are dropped.
     */
    var cities: List<Api.City>
        get() = str("cities", "").split("\n").mapNotNull {
            val p = it.split("|")
            if (p.isEmpty() || p[0].isBlank()) null
            else Api.City(p[0], if (1 < p.size) p[1] else "", (if (2 < p.size) p[2] else "0") == "1")
        }
        set(v) = put("cities", v.joinToString("\n") { formatCity(it) })

    /**
     * A line needs at least name and mobile, or it is skipped; a missing label becomes "".
     */
    var helpers: List<Api.Helper>
        get() = str("helpers", "").split("\n").mapNotNull {
            val p = it.split("|")
            if (p.size < 2) null else Api.Helper(p[0], p[1], if (2 < p.size) p[2] else "")
        }
        set(v) = put("helpers", v.joinToString("\n") { formatHelper(it) })

    var problems: List<String>
        get() = str("problems", "").split("\n").filter { it.isNotBlank() }.ifEmpty { Catalog.problems }
        set(v) = put("problems", v.joinToString("\n"))

    var notice: String
        get() = str("notice", "")
        set(v) = put("notice", v)

    var joinUrl: String
        get() = str("join_url", "https://roadhelp.example/join")
        set(v) = put("join_url", v)

    var trackUrl: String
        get() = str("track_url", "https://roadhelp.example/join#track")
        set(v) = put("track_url", v)

    // Last known location.
    var lastLat: Double
        get() = prefs.getFloat("lat", 35.6997f).toDouble()
        set(v) = prefs.edit().putFloat("lat", v.toFloat()).apply()
    /**
     * Like the latitude, this is kept as a Float key, so the Double read back has only float
     * precision; the default applies until a value is first written.
     */
    var lastLng: Double
        get() = prefs.getFloat("lng", 51.3380f).toDouble()
        set(v) = prefs.edit().putFloat("lng", v.toFloat()).apply()

    /**
     * Derived from the stored admin token, so it turns false once logoutAdmin removes that key.
     */
    val isAdmin get() = adminToken.isNotEmpty()

    // ---- current request ----
    var reqId: Long
        get() = prefs.getLong("req_id", 0L)
        set(v) = prefs.edit().putLong("req_id", v).apply()

    var reqToken: String
        get() = str("req_token", "")
        set(v) = put("req_token", v)

    var reqStatus: String
        get() = str("req_status", "")
        set(v) = put("req_status", v)

    var reqCreated: Long
        get() = prefs.getLong("req_created", 0L)
        set(v) = prefs.edit().putLong("req_created", v).apply()

    var reqPayload: String
        get() = str("req_payload", "")
        set(v) = put("req_payload", v)

    /**
     * Removes the id, token, status and creation time together, but req_payload stays stored.
     */
    fun clearRequest() = prefs.edit()
        .remove("req_id").remove("req_token").remove("req_status").remove("req_created").apply()

    // ---- admin session ----
    var adminToken: String
        get() = str("admin_token", "")
        set(v) = put("admin_token", v)
    fun logoutAdmin() = prefs.edit().remove("admin_token").remove("admin_last_id").apply()

    /**
     * Reads 0 until set and is removed together with the token by logoutAdmin.
     */
    var adminLastId: Long
        get() = prefs.getLong("admin_last_id", 0L)
        set(id) = prefs.edit().putLong("admin_last_id", id).apply()

    // Whether the notification permission was already asked for.
    var askedNotif: Boolean
        get() = prefs.getBoolean("asked_notif", false)
        set(v) = prefs.edit().putBoolean("asked_notif", v).apply()

    /**
     * The elvis fallback keeps the result a non-null String even if getString returns null.
     */
    private fun str(k: String, d: String) = prefs.getString(k, d) ?: d
    private fun put(k: String, v: String) = prefs.edit().putString(k, v).apply()

    companion object {
        // Piped list caches: '|' inside text would break the format, so it is replaced with a space.
        private fun formatHelper(h: Api.Helper) =
            "${h.name.replace('|', ' ')}|${h.mobile}|${h.label.replace('|', ' ')}"
        private fun formatCity(c: Api.City) =
            "${c.name}|${c.phone}|${if (c.full) "1" else "0"}"
    }
}
