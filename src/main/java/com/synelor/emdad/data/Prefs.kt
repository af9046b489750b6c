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

    fun getBrand(): String = str("brand", "")
    fun setBrand(v: String) = put("brand", v)

    fun getPhone(): String = str("phone", "")
    fun setPhone(v: String) = put("phone", v)

    // Lists are stored as newline-joined strings; an empty list falls back to the catalog defaults.
    fun getBrands(): List<String> =
        str("brands", "").split("\n").filter { it.isNotBlank() }.ifEmpty { Catalog.defaultBrands }
    fun setBrands(v: List<String>) = put("brands", v.joinToString("\n"))

    fun getCities(): List<Api.City> =
        str("cities", "").split("\n").mapNotNull {
            val p = it.split("|")
            if (p.isEmpty() || p[0].isBlank()) null
            else Api.City(p[0], if (1 < p.size) p[1] else "", (if (2 < p.size) p[2] else "0") == "1")
        }
    fun setCities(v: List<Api.City>) = put("cities", v.joinToString("\n") { formatCity(it) })

    fun getHelpers(): List<Api.Helper> =
        str("helpers", "").split("\n").mapNotNull {
            val p = it.split("|")
            if (p.size < 2) null else Api.Helper(p[0], p[1], if (2 < p.size) p[2] else "")
        }
    fun setHelpers(v: List<Api.Helper>) = put("helpers", v.joinToString("\n") { formatHelper(it) })

    fun getProblems(): List<String> =
        str("problems", "").split("\n").filter { it.isNotBlank() }.ifEmpty { Catalog.problems }
    fun setProblems(v: List<String>) = put("problems", v.joinToString("\n"))

    fun getNotice(): String = str("notice", "")
    fun setNotice(v: String) = put("notice", v)

    fun getJoinUrl(): String = str("join_url", "https://roadhelp.example/join")
    fun setJoinUrl(v: String) = put("join_url", v)

    fun getTrackUrl(): String = str("track_url", "https://roadhelp.example/join#track")
    fun setTrackUrl(v: String) = put("track_url", v)

    // Last known location.
    fun getLastLat(): Double = prefs.getFloat("lat", 35.6997f).toDouble()
    fun getLastLng(): Double = prefs.getFloat("lng", 51.3380f).toDouble()
    fun setLastLat(v: Double) = prefs.edit().putFloat("lat", v.toFloat()).apply()
    fun setLastLng(v: Double) = prefs.edit().putFloat("lng", v.toFloat()).apply()

    val isAdmin get() = getAdminToken().isNotEmpty()

    // ---- current request ----
    fun getReqId(): Long = prefs.getLong("req_id", 0L)
    fun setReqId(v: Long) = prefs.edit().putLong("req_id", v).apply()

    fun getReqToken(): String = str("req_token", "")
    fun setReqToken(v: String) = put("req_token", v)

    fun getReqStatus(): String = str("req_status", "")
    fun setReqStatus(v: String) = put("req_status", v)

    fun getReqCreated(): Long = prefs.getLong("req_created", 0L)
    fun setReqCreated(v: Long) = prefs.edit().putLong("req_created", v).apply()

    fun getReqPayload(): String = str("req_payload", "")
    fun setReqPayload(v: String) = put("req_payload", v)

    fun clearRequest() = prefs.edit()
        .remove("req_id").remove("req_token").remove("req_status").remove("req_created").apply()

    // ---- admin session ----
    fun getAdminToken(): String = str("admin_token", "")
    fun setAdminToken(v: String) = put("admin_token", v)
    fun logoutAdmin() = prefs.edit().remove("admin_token").remove("admin_last_id").apply()

    fun getAdminLastId(): Long = prefs.getLong("admin_last_id", 0L)
    fun setAdminLastId(id: Long) = prefs.edit().putLong("admin_last_id", id).apply()

    // Whether the notification permission was already asked for.
    fun getAskedNotif(): Boolean = prefs.getBoolean("asked_notif", false)
    fun setAskedNotif(v: Boolean) = prefs.edit().putBoolean("asked_notif", v).apply()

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
