/*
 * Handles login inside a web view by catching two kinds of link before the page loads them. An
 * "fm-app" scheme link marks the user as logged in. A Facebook OAuth dialog link starts the native
 * Facebook login instead. In that flow, loginWithFacebook suspends until the SDK reports a result.
 * On success the access token is exchanged for session data, which is saved as web view cookies
 * before the login status changes. An error shows a dialog, and a cancel reloads the page.
 */
package au.com.cytezo.flatmates.ui.components.auth

import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.lifecycleScope
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.data.DataResponse
import au.com.cytezo.flatmates.data.FacebookAccessTokenExchangeResult
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.domain.EndpointConfig
import au.com.cytezo.flatmates.domain.FacebookLoginRepository
import au.com.cytezo.flatmates.domain.FacebookLoginRepositoryImpl
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment
import au.com.cytezo.flatmates.utils.DialogConfig
import au.com.cytezo.flatmates.utils.showDialog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

private val FACEBOOK_PERMISSIONS_LIST = listOf("email")

private const val FACEBOOK_AUTH_PATH_SUFFIX = "/dialog/oauth"
private const val FACEBOOK_HOST = "www.facebook.com"

private const val COOKIE_SESSION = "_session"
private const val COOKIE_FLATMATES_SESSION = "_flatmates_session"

class AuthFragment : WebViewFragment() {

    /**
     * Exchanges a Facebook access token for the site's session data over the shared web services.
     */
    private val loginRepository: FacebookLoginRepository = FacebookLoginRepositoryImpl(
        webServices = ServiceLocator.webServices
    )

    /**
     * Returns true for links this fragment handles itself and false for all others.
     */
    override fun shouldIntercept(uri: Uri): Boolean {
        return if (uri.scheme == "fm-app") {
            ServiceLocator.loginStatusManager.logIn()
            true
        } else if (uri.host == FACEBOOK_HOST && uri.path?.endsWith(FACEBOOK_AUTH_PATH_SUFFIX) == true) {
            loginWithFacebook()
            true
        } else {
            false
        }
    }

    // -- Facebook integration -------------------------------------------------

    private fun loginWithFacebook() {
        // The view lifecycle scope cancels this coroutine when the view is destroyed, and that
        // also cancels a pending token fetch.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = fetchFacebookAccessToken()) {
                is FacebookAccessTokenFetchResult.Success -> exchangeFacebookAccessToken(result.accessToken)
                FacebookAccessTokenFetchResult.Error -> displayErrorDialog()
                // A cancelled Facebook login only reloads the page and shows no error.
                FacebookAccessTokenFetchResult.Cancel -> refresh()
            }
        }
    }

    /**
     * A success response's data is asserted non-null. The cookies are written before logIn is
     * called.
     */
    private suspend fun exchangeFacebookAccessToken(accessToken: String) {
        when (val response = loginRepository.exchangeFacebookAccessToken(accessToken)) {
            is DataResponse.Failure -> displayErrorDialog()
            is DataResponse.Success -> {
                storeCookies(response.data!!)
                ServiceLocator.loginStatusManager.logIn()
            }
        }
    }

    private suspend fun fetchFacebookAccessToken(): FacebookAccessTokenFetchResult {
        // Suspends until one of the three SDK callbacks fires. The isActive checks mean only the
        // first result resumes the coroutine, and a callback after cancellation is dropped.
        return suspendCancellableCoroutine { continuation ->
            val callbackManager: CallbackManager = CallbackManager.Factory.create()
            val loginManager = LoginManager.getInstance()
            loginManager.registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onCancel() {
                        if (continuation.isActive) {
                            continuation.resume(FacebookAccessTokenFetchResult.Cancel)
                        }
                    }

                    override fun onError(error: FacebookException) {
                        if (continuation.isActive) {
                            continuation.resume(FacebookAccessTokenFetchResult.Error)
                        }
                    }

                    override fun onSuccess(result: LoginResult) {
                        if (continuation.isActive) {
                            continuation.resume(
                                FacebookAccessTokenFetchResult.Success(result.accessToken.token),
                            )
                        }
                    }
                },
            )
            // Starts Facebook login from this fragment, asking only for the email permission.
            loginManager.logInWithReadPermissions(this, callbackManager, FACEBOOK_PERMISSIONS_LIST)
        }
    }

    /**
     * Both cookies are set against the base URL and marked secure, so they are sent only over
     * HTTPS. The second also names a domain and is HttpOnly, so page scripts can't read it.
     */
    private fun storeCookies(sessionData: FacebookAccessTokenExchangeResult.SessionData) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(
            EndpointConfig.baseUrl.toString(),
            "${COOKIE_SESSION}=${sessionData.session}; path=/; secure",
        )
        cookieManager.setCookie(
            EndpointConfig.baseUrl.toString(),
            "${COOKIE_FLATMATES_SESSION}=${sessionData.flatmatesSession}; domain=.webapp.example; path=/; secure; HttpOnly",
        )
    }

    private fun displayErrorDialog() {
        val dialog = DialogConfig(
            R.string.facebook_login_error_message_title,
            R.string.facebook_login_error_message,
            android.R.string.ok
        )

        // No dialog is shown when the fragment has no context. The dialog's callback reloads the
        // page so the user can try again.
        context?.showDialog(dialog) {
            refresh()
        }
    }

    // -- Helper types ---------------------------------------------------------

    private sealed class FacebookAccessTokenFetchResult {
        object Cancel : FacebookAccessTokenFetchResult()
        data class Success(val accessToken: String) : FacebookAccessTokenFetchResult()
        object Error : FacebookAccessTokenFetchResult()
    }
}
