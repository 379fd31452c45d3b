/*
 * Tracks whether the user is logged in and publishes it as LiveData. The user counts as logged in
 * only when the cookies hold both session cookies and the stored flag is true. logOut recomputes
 * only inside the cookie-clear callback, after the cookies are gone.
 */
package au.com.cytezo.flatmates.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.com.cytezo.flatmates.framework.FMPrefStore

private const val COOKIE_SESSION = "_session"
private const val COOKIE_FLATMATES_SESSION = "_flatmates_session"
private const val KEY_LOGGED_IN = "logged_in"

interface LoginStatusManager {
    fun logIn()
    fun logOut()
    val loginStatuses: LiveData<LoginStatus>
}

class LoginStatusManagerImpl(
    private val cookieManager: FMCookieManager,
    private val prefStore: FMPrefStore,
    private val loginManager: FMLoginManger
) : LoginStatusManager {

    private val statuses: MutableLiveData<LoginStatus> = MutableLiveData()
    override val loginStatuses: LiveData<LoginStatus> = statuses

    init {
        updateState()
    }

    override fun logIn() {
        prefStore.setBoolean(KEY_LOGGED_IN, true)
        cookieManager.flush()
        updateState()
    }

    override fun logOut() {
        prefStore.remove(KEY_LOGGED_IN)
        loginManager.logOut()
        cookieManager.clear {
            updateState()
        }
    }

    private fun updateState() {
        val status = if (isCookieValid()) LoginStatus.LOGGED_IN else LoginStatus.NOT_LOGGED_IN
        // Posts only on change; postValue delivers later on the main thread, so value may still
        // hold the previous status.
        if (statuses.value != status) {
            statuses.postValue(status)
        }
    }

    // Logged in only when both session cookies are present and the login flag is set
    private fun isCookieValid(): Boolean {
        val cookieString: String = cookieManager.getCookie(EndpointConfig.baseUrl)
        val cookies = cookieString.split(";")
            .map { cookie -> cookie.split("=")[0] }
            .map { it.trim() }
        return cookies.contains(COOKIE_SESSION) && cookies.contains(COOKIE_FLATMATES_SESSION) && prefStore.getBoolean(
            KEY_LOGGED_IN
        )
    }
}
