package au.com.cytezo.flatmates

import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import au.com.cytezo.flatmates.di.ServiceLocator
import com.google.firebase.remoteconfig.REMOTE_CONFIG_URL_SETTING
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.trustThisServer

/**
 * The stand-in server, started once per test JVM, with the app's base URL setting and the remote
 * config stand-in's URL setting pointing at it.
 */
val stubServer: StubServer by lazy {
    trustThisServer()
    StubServer().start().also {
        System.setProperty(BASE_URL_SETTING, it.url)
        System.setProperty(REMOTE_CONFIG_URL_SETTING, "${it.url}/remote_config")
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The screen the innermost primary navigation host shows. */
fun FragmentActivity.shownScreen(): Fragment? =
    generateSequence(supportFragmentManager.primaryNavigationFragment) {
        it.childFragmentManager.primaryNavigationFragment
    }.lastOrNull()

/** A main-frame link the page follows, as a WebView hands it to its WebViewClient. */
fun pageRequest(url: String): WebResourceRequest = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/** Logs in as a member of the stand-in's data, as the login page does: its cookies, then the fm-app link. */
fun logInAs(session: String, flatmatesSession: String) {
    CookieManager.getInstance().setCookie(stubServer.url, "_session=$session")
    CookieManager.getInstance().setCookie(stubServer.url, "_flatmates_session=$flatmatesSession")
    ServiceLocator.loginStatusManager.logIn()
    idle()
}
