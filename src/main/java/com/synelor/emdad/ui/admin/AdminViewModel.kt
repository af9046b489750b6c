/*
 * Holds the admin screen's state as Compose-observable properties: the login sheet fields, the
 * session flag and the request queue loaded through Api. login stores the token and highest id in
 * Prefs, starts AdminService, then refreshes; logout and a token the server rejects both clear
 * Prefs, stop the service and drop isAdmin. While the screen is visible, one coroutine calls
 * refresh every 15 seconds until onScreenHidden or logout cancels it. setStatus sends a single
 * change and relies on the refresh that follows to update items.
 */
package com.synelor.emdad.ui.admin

import android.app.Application
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.synelor.emdad.data.Api
import com.synelor.emdad.data.Prefs
import com.synelor.emdad.work.AdminService
import com.synelor.emdad.work.Notify
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AdminViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Prefs also seeds isAdmin, so a saved session shows as logged in when the view model is
     * created.
     */
    private val prefs = Prefs(application)

    /* ── session ── */
    var isAdmin by mutableStateOf(prefs.isAdmin); private set
    var loginOpen by mutableStateOf(false)
    var password by mutableStateOf("")
    var username by mutableStateOf("admin")
    var loginError by mutableStateOf<String?>(null)
    var loggingIn by mutableStateOf(false); private set

    /* ── queue ── */
    var items by mutableStateOf<List<Api.Req>>(emptyList()); private set
    var loading by mutableStateOf(false); private set
    var error by mutableStateOf<String?>(null)
    /** Id of the request currently being acted on, or 0 when none. */
    var busyId by mutableStateOf(0L)

    /**
     * Kept so the loop can be cancelled before a new one starts; this keeps at most one polling
     * loop per view model.
     */
    private var refresher: Job? = null

    /* ── login / session ── */

    /** Show the login sheet. */
    fun openLogin() {
        loginError = null
        password = ""
        loginOpen = true
    }

    /**
     * An ApiError's own message is shown to the user, and any other failure gets a fixed
     * connectivity message; loggingIn is cleared in finally on every path.
     */
    fun login() {
        loggingIn = true
        loginError = null
        viewModelScope.launch {
            try {
                val r = Api.adminLogin(
                    username.trim(), password,
                    "${Build.MANUFACTURER} ${Build.MODEL}"
                )
                prefs.adminToken = r.token
                // Later refreshes only ever raise this value.
                prefs.adminLastId = r.maxId
                isAdmin = true
                loginOpen = false; password = ""
                AdminService.start(getApplication())
                refresh()
            } catch (e: Api.ApiError) {
                loginError = e.message
            } catch (_: Exception) {
                loginError = "ارتباط با سایت برقرار نشد. اینترنت را بررسی کنید."
            } finally {
                loggingIn = false
            }
        }
    }

    fun logout() {
        // The token is read before logoutAdmin runs, because the launched logout call only
        // executes after Prefs has been cleared.
        val tok = prefs.adminToken
        viewModelScope.launch { Api.adminLogout(tok) }
        prefs.logoutAdmin()
        AdminService.stop(getApplication())
        refresher?.cancel()
        items = emptyList(); isAdmin = false
    }

    /* ── queue ── */

    /** Foreground: cancel pending alarms and refresh every 15s. */
    fun onScreenVisible() {
        Notify.cancelAlarms(getApplication())
        AdminService.start(getApplication())
        refresher?.cancel()
        refresher = viewModelScope.launch {
            while (isActive) {
                refresh()
                delay(15_000)
            }
        }
    }

    /** Background: stop the foreground polling loop. */
    fun onScreenHidden() {
        refresher?.cancel()
    }

    fun refresh() {
        val tok = prefs.adminToken
        // An empty token means there is no session, so nothing is fetched.
        if (tok.isEmpty()) return
        viewModelScope.launch {
            loading = true
            try {
                val r = Api.adminRequests(tok)
                // A logout while the request ran has cleared the session; the reply is dropped.
                if (prefs.adminToken != tok) return@launch
                items = r.first
                // Raise-only: with 40 stored and the server reporting 37, the stored value stays
                // 40.
                if (r.second > prefs.adminLastId) prefs.adminLastId = r.second
                error = null
                Notify.cancelAlarms(getApplication())
            } catch (_: Api.AuthError) {
                // Token rejected by the server: back to login.
                prefs.logoutAdmin()
                AdminService.stop(getApplication())
                isAdmin = false
            } catch (_: Exception) {
                error = "اینترنت قطع است؛ فهرست به‌روز نیست."
            } finally {
                loading = false
            }
        }
    }

    /** On success, refresh reflects the change. */
    fun setStatus(id: Long, status: String) {
        val tok = prefs.adminToken
        // busyId returns to 0 in finally on success or failure. Because refresh only launches its
        // fetch, busyId clears before the updated list arrives. An AuthError here is caught as a
        // general failure and only sets error.
        busyId = id
        viewModelScope.launch {
            try {
                Api.adminSetStatus(tok, id, status)
                refresh()
            } catch (_: Exception) {
                error = "ثبت نشد. دوباره امتحان کنید."
            } finally {
                busyId = 0
            }
        }
    }
}
