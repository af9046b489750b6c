/*
 * Drives a three-step roadside-help flow (pick a location, fill in details, then track the sent
 * request) and mirrors nearly every value into Prefs so a restarted process resumes where it left
 * off. Location fixes stream from Locator into the map state, submit builds a JSON payload that
 * send posts through Api, and startPolling then refreshes status until a final one arrives.
 * StatusWorker is scheduled alongside polling and cancelled whenever tracking ends, so both stop
 * together.
 */
package com.synelor.emdad.ui.emdad

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.synelor.emdad.data.Api
import com.synelor.emdad.data.Prefs
import com.synelor.emdad.util.Locator
import com.synelor.emdad.util.JalaliKt.normalizeMobile
import com.synelor.emdad.work.StatusWorker
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.osmdroid.util.GeoPoint

class EmdadViewModel(app: Application) : AndroidViewModel(app) {

    private val prefs = Prefs(app)

    /**
     * A saved request id above zero means a request is still open, so the screen reopens on
     * tracking and init restarts polling.
     */
    var step by mutableStateOf(if (prefs.reqId > 0L) Step.TRACKING else Step.LOCATION)
        private set

    // --- Step 1: location ---
    // Map point built from (latitude, longitude).
    val start: GeoPoint = GeoPoint(prefs.lastLat, prefs.lastLng)
    /**
     * submit and smsText read this center, not the GPS fix, so a map the user dragged decides the
     * sent position.
     */
    var center by mutableStateOf(start)            // the map's current center
    var target by mutableStateOf<GeoPoint?>(null)   // set on GPS fix
        private set
    /**
     * Cleared at the start of each locate call; once set, later fixes still update fix but no
     * longer move target or center.
     */
    private var userMoved = false

    fun onUserMovedMap() {
        userMoved = true
    }

    var fix by mutableStateOf<Fix?>(null)
        private set
    var address by mutableStateOf("")
    var locating by mutableStateOf(false)
        private set
    private var locateJob: Job? = null

    /**
     * True when Locator reports some location permission but not the fine one, meaning only an
     * approximate position is available.
     */
    val preciseMissing: Boolean
        get() = Locator.hasPermission(getApplication()) && !Locator.hasFine(getApplication())

    // --- Step 2: details ---
    var brands by mutableStateOf(prefs.brands)
        private set
    var brand by mutableStateOf(prefs.brand)
    var problems by mutableStateOf(prefs.problems)
        private set
    var cities by mutableStateOf(prefs.cities)
        private set
    var city by mutableStateOf(prefs.city)
    var problem by mutableStateOf("")
    var note by mutableStateOf("")

    var name by mutableStateOf(prefs.name)
    var mobile by mutableStateOf(prefs.mobile)
    var mobileError by mutableStateOf<String?>(null)
    var brandError by mutableStateOf(false)
    var submitting by mutableStateOf(false)
        private set
    var message by mutableStateOf<String?>(null)
    var offlineDialog by mutableStateOf(false)

    // --- After sending ---
    private var poller: Job? = null
    var status by mutableStateOf(prefs.reqStatus)
        private set
    var startedAt by mutableStateOf(prefs.reqCreated)
        private set
    var phone by mutableStateOf(prefs.phone)
        private set
    var helpers by mutableStateOf(prefs.helpers)
        private set
    var notice by mutableStateOf(prefs.notice)
        private set

    /**
     * Cached values are shown first; the config call only overwrites them, and any failure keeps
     * the cache.
     */
    init {
        viewModelScope.launch {
            try {
                val cfg = Api.config()
                cfg.phone?.let { prefs.phone = it; phone = it }
                prefs.notice = cfg.notice ?: ""
                notice = cfg.notice ?: ""
                // Lists are replaced only when non-empty, so an empty reply never wipes a cached
                // list, while a missing notice does clear the saved one to "".
                if (cfg.brands.isNotEmpty()) {
                    prefs.brands = cfg.brands; brands = cfg.brands
                }
                if (cfg.problems.isNotEmpty()) {
                    prefs.problems = cfg.problems; problems = cfg.problems
                }
                if (cfg.cities.isNotEmpty()) {
                    prefs.cities = cfg.cities; cities = cfg.cities
                }
                cfg.joinUrl?.let { prefs.joinUrl = it }
                cfg.trackUrl?.let { prefs.trackUrl = it }
            } catch (_: Exception) { /* keep cached */ }
        }
        if (step == Step.TRACKING) startPolling()
    }

    /**
     * Collects ever-better fixes for up to 30 seconds, cancelling any earlier run so two
     * collectors never race on the same state.
     */
    fun locate() {
        val ctx = getApplication<Application>()
        if (!Locator.isEnabled(ctx)) {
            message = "مکان‌یاب (GPS) گوشی خاموش است. آن را روشن کنید یا محل را روی نقشه پیدا کنید."
            return
        }
        userMoved = false
        locateJob?.cancel()
        locating = true
        locateJob = viewModelScope.launch {
            var got = false
            withTimeoutOrNull(30_000L) {
                Locator.improvingFixes(ctx).collect { loc ->
                    got = true
                    val p = GeoPoint(loc.latitude, loc.longitude)
                    // A fix without accuracy is stored with 999 metres, e.g. a location lacking
                    // accuracy gives Fix(p, 999f).
                    fix = Fix(p, if (loc.hasAccuracy()) loc.accuracy else 999f)
                    if (!userMoved) {
                        target = p
                        center = p
                    }
                    // Every fix is saved so the next launch starts the map near it.
                    prefs.lastLat = p.latitude
                    prefs.lastLng = p.longitude
                }
            }
            locating = false
            // got stays false only if no fix arrived before the timeout or the flow ended empty.
            if (!got) {
                message = "موقعیت پیدا نشد. چند ثانیه در فضای باز بمانید و دوباره دکمه موقعیت " +
                    "را بزنید، یا نقشه را دستی جابه‌جا کنید."
            }
        }
    }

    fun toDetails() {
        locateJob?.cancel()
        // Cancelling the job skips its own reset of locating, so it must be cleared here.
        locating = false
        step = Step.DETAILS
    }

    fun backToLocation() {
        step = Step.LOCATION
    }

    /**
     * Both errors are set before returning so a bad number and a blank brand show at once.
     */
    fun submit() {
        val phoneOk = normalizeMobile(mobile)
        mobileError = if (phoneOk == null) "شماره موبایل درست نیست؛ مثل ۰۹۱۲۱۲۳۴۵۶۷" else null
        brandError = brand.isBlank()
        if (phoneOk == null || brandError) return

        prefs.name = name.trim()
        prefs.mobile = phoneOk
        prefs.brand = brand
        prefs.city = city
        prefs.lastLat = center.latitude
        prefs.lastLng = center.longitude

        val payload = buildJsonObject {
            put("type", "emergency")
            put("name", name.trim())
            put("mobile", phoneOk)
            put("car_brand", brand)
            put("problem", problem)
            put("address", address.trim())
            put("city", city)
            put("message", note.trim())
            put("lat", center.latitude)
            put("lng", center.longitude)
        }
        // The payload is kept so retry can resend exactly the same request.
        prefs.reqPayload = payload.toString()
        send(payload)
    }

    /**
     * Any failure that is not an Api.ApiError is treated as a connection problem and opens the
     * offline dialog; submitting is reset in every case.
     */
    private fun send(payload: JsonObject) {
        submitting = true
        viewModelScope.launch {
            try {
                val r = Api.createRequest(payload)
                prefs.reqId = r.id; prefs.reqToken = r.token
                // A phone from the reply updates only the screen; dismiss restores the saved
                // config phone.
                r.phone?.let { phone = it }
                helpers = r.helpers
                prefs.helpers = r.helpers
                prefs.reqStatus = "new"
                prefs.reqCreated = System.currentTimeMillis()
                status = "new"
                startedAt = prefs.reqCreated
                step = Step.TRACKING
                StatusWorker.schedule(getApplication())
                startPolling()
            } catch (e: Api.ApiError) {
                message = e.message
            } catch (_: IOException) {
                offlineDialog = true
            } catch (_: Exception) {
                offlineDialog = true
            } finally {
                submitting = false
            }
        }
    }

    /**
     * Polls every 4 seconds, first call immediately, and cancels any earlier poller so only one
     * loop runs.
     */
    private fun startPolling() {
        poller?.cancel()
        poller = viewModelScope.launch {
            while (isActive) {
                try {
                    val r = Api.status(prefs.reqId, prefs.reqToken)
                    r.phone?.let { phone = it }
                    // Values are written only when they changed, avoiding a Prefs write every 4
                    // seconds.
                    if (r.helpers != helpers) {
                        helpers = r.helpers
                        prefs.helpers = r.helpers
                    }
                    if (r.status != status) {
                        status = r.status
                        prefs.reqStatus = r.status
                    }
                    if (ReqStatus.isFinal(r.status)) {
                        StatusWorker.cancel(getApplication())
                        return@launch
                    }
                } catch (e: Api.ApiError) {
                    // An error reply from the server ends tracking as rejected, while other
                    // exceptions just wait and retry.
                    status = "rejected"
                    prefs.reqStatus = status
                    StatusWorker.cancel(getApplication())
                    return@launch
                } catch (_: Exception) {
                    // e.g. offline — retry after the delay
                }
                delay(4_000)
            }
        }
    }

    /** Re-sends the saved request payload. */
    fun retry() {
        val payloadJson = prefs.reqPayload
        // With nothing saved there is nothing to resend, so the request state is reset instead.
        if (payloadJson.isEmpty()) return dismiss()
        prefs.clearRequest()
        val payload = Json.decodeFromString(JsonElement.serializer(), payloadJson).jsonObject
        send(payload)
    }

    /**
     * id and token are read before dismiss clears them; the launched call uses these copies.
     */
    fun cancel() {
        val id = prefs.reqId
        val token = prefs.reqToken
        viewModelScope.launch {
            try {
                Api.cancel(id, token)
            } catch (_: Exception) { /* dismiss anyway */ }
        }
        // Runs without waiting for the cancel call, so the screen resets even if the server never
        // answers.
        dismiss()
    }

    fun dismiss() {
        poller?.cancel()
        prefs.clearRequest()
        prefs.helpers = emptyList()
        helpers = emptyList()
        phone = prefs.phone
        StatusWorker.cancel(getApplication())
        status = ""
        step = Step.LOCATION
    }

    /**
     * Blank fields are left out, and the map link is always added last.
     */
    fun smsText(): String {
        val sb = StringBuilder("درخواست امداد خودرو\n")
        if (name.isNotBlank()) sb.append("نام: ${name.trim()}\n")
        if (brand.isNotBlank()) sb.append("خودرو: $brand\n")
        if (problem.isNotBlank()) sb.append("مشکل: $problem\n")
        if (note.isNotBlank()) sb.append("توضیح: ${note.trim()}\n")
        if (address.isNotBlank()) sb.append("محل: ${address.trim()}\n")
        // Locale.US keeps a dot and Latin digits in the coordinates, e.g. 35.7 and 51.4 become
        // 35.700000,51.400000.
        sb.append("https://maps.google.com/?q=%.6f,%.6f".format(Locale.US, center.latitude, center.longitude))
        return sb.toString()
    }
}
