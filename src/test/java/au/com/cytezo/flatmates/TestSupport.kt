package au.com.cytezo.flatmates

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.trustThisServer

/**
 * The stand-in server, started once per test JVM, with the app's base URL setting pointing at it.
 * A test that takes it down puts a new one on the same port.
 */
var stubServer: StubServer = run {
    trustThisServer()
    StubServer().start().also { System.setProperty(BASE_URL_SETTING, it.url) }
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

/** Idles the main looper until [done] holds, for work that waits on the stand-in server (at most 5 s). */
fun idleUntil(done: () -> Boolean) {
    repeat(100) {
        idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("Timed out waiting")
}

/** Starts the app logged in as a member of the stand-in's data and selects a tab. */
fun startLoggedIn(session: String, flatmatesSession: String, tab: Int): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    logInAs(session, flatmatesSession)
    activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = tab
    idle()
    return activity
}

/** The view of the list's row at [index], once the list is laid out as on a screen. */
fun RecyclerView.row(index: Int): View {
    measure(0, 0)
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(index)!!.itemView
}

/** Follows [url] from the page [screen] shows, as its WebView hands the link to its WebViewClient. */
fun followLink(screen: Fragment, url: String) {
    val webView = screen.requireView().findViewById<WebView>(R.id.web_view)!!
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, pageRequest(url))
    idle()
}
