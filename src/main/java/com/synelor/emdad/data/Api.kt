package com.synelor.emdad.data

import com.synelor.emdad.util.JalaliKt.fa
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Client of the business's web API. Every call is a form-encoded POST to the base URL plus a
 * path, answered with JSON. Error replies carry {"error": "<Persian message>"}: 401 becomes
 * AuthError, any other non-2xx status ApiError; network failures stay IOExceptions.
 */
object Api {
    open class ApiError(message: String) : Exception(message)

    /** The admin token was rejected; the caller should drop the admin session. */
    class AuthError(message: String) : ApiError(message)

    @Serializable
    data class City(val name: String, val phone: String = "", val full: Boolean = false)

    @Serializable
    data class Helper(val name: String, val mobile: String, val label: String = "")

    @Serializable
    data class Config(
        val phone: String? = null,
        val notice: String? = null,
        val brands: List<String> = emptyList(),
        val problems: List<String> = emptyList(),
        val cities: List<City> = emptyList(),
        val joinUrl: String? = null,
        val trackUrl: String? = null,
    )

    @Serializable
    data class Created(
        val id: Long,
        val token: String,
        val phone: String? = null,
        val helpers: List<Helper> = emptyList(),
    )

    @Serializable
    data class Status(val status: String, val phone: String? = null, val helpers: List<Helper> = emptyList())

    @Serializable
    data class Login(val token: String, val maxId: Long = 0L)

    /** A request as the admin queue shows it. createdAt is "yyyy-MM-dd HH:mm:ss". */
    @Serializable
    data class Req(
        val id: Long,
        val type: String = "",
        val typeLabel: String = "",
        val status: String = "",
        val label: String = "",
        val sourceLabel: String = "",
        val createdAt: String = "",
        val name: String = "",
        val mobile: String = "",
        val car: String = "",
        val problem: String = "",
        val message: String = "",
        val city: String = "",
        val address: String = "",
        val lat: Double? = null,
        val lng: Double? = null,
    )

    @Serializable
    private data class Requests(val requests: List<Req> = emptyList(), val maxId: Long = 0L)

    // coerceInputValues turns a null sent for a non-null field into its default.
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }

    suspend fun config(): Config = json.decodeFromString(post("config"))

    /** The payload's primitive fields (type, name, mobile, car_brand, ...) become form fields. */
    suspend fun createRequest(payload: JsonObject): Created {
        val form = payload.filterValues { it is JsonPrimitive && it !is JsonNull }
            .mapValues { it.value.jsonPrimitive.content }
        return json.decodeFromString(post("request", form))
    }

    suspend fun status(id: Long, token: String): Status =
        json.decodeFromString(post("status", mapOf("id" to id.toString(), "token" to token)))

    suspend fun cancel(id: Long, token: String) {
        post("cancel", mapOf("id" to id.toString(), "token" to token))
    }

    suspend fun adminLogin(user: String, password: String, device: String): Login =
        json.decodeFromString(post("admin/login", mapOf("user" to user, "password" to password, "device" to device)))

    /** Best effort: callers launch it without a catch, so nothing may escape. */
    suspend fun adminLogout(token: String) {
        try {
            post("admin/logout", mapOf("token" to token))
        } catch (_: Throwable) {}
    }

    /** Requests with id >= since (0 = all), newest first, and the highest id the server has. */
    suspend fun adminRequests(token: String, since: Long = 0L): Pair<List<Req>, Long> {
        val r = json.decodeFromString<Requests>(
            post("admin/requests", mapOf("token" to token, "since" to since.toString()))
        )
        return Pair(r.requests, r.maxId)
    }

    suspend fun adminSetStatus(token: String, id: Long, status: String) {
        post("admin/status", mapOf("token" to token, "id" to id.toString(), "status" to status))
    }

    suspend fun crash(version: String, device: String, trace: String) {
        post("crash", mapOf("version" to version, "device" to device, "trace" to trace))
    }

    /** POSTs the form to base + path and returns the reply body; throws on a non-2xx status. */
    private suspend fun post(path: String, form: Map<String, String> = emptyMap()): String =
        withContext(Dispatchers.IO) {
            val base = System.getProperty("emdad.api", "https://roadhelp.example/api/")
            val body = form.entries.joinToString("&") { enc(it.key) + "=" + enc(it.value) }
                .toByteArray(Charsets.UTF_8)
            val conn = URL(base + path).openConnection() as HttpURLConnection
            try {
                conn.requestMethod = "POST"
                conn.connectTimeout = 15_000
                conn.readTimeout = 15_000
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                conn.setRequestProperty("Accept", "application/json")
                conn.outputStream.use { it.write(body) }
                val code = conn.responseCode
                val ok = code in 200..299
                val text = (if (ok) conn.inputStream else conn.errorStream)
                    ?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
                if (!ok) {
                    val msg = errorMessage(text) ?: "خطای سرور (کد ${fa(code.toString())})"
                    throw if (code == 401) AuthError(msg) else ApiError(msg)
                }
                text
            } finally {
                conn.disconnect()
            }
        }

    /** The "error" field of an error reply, or null when the body is not such JSON. */
    private fun errorMessage(text: String): String? = try {
        (json.parseToJsonElement(text).jsonObject["error"] as? JsonPrimitive)
            ?.takeIf { it !is JsonNull }?.content?.takeIf { it.isNotBlank() }
    } catch (_: Exception) {
        null
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
}
