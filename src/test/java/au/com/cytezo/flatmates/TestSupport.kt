package au.com.cytezo.flatmates

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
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
import au.com.cytezo.flatmates.utils.navigateToWebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.google.firebase.remoteconfig.REMOTE_CONFIG_URL_SETTING
import au.com.cytezo.flatmates.sdui.initial.data.PUSHER_HOST_SETTING
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import stubserver.trustThisServer

/**
 * The stand-in server, started once per test JVM, with the app's base URL setting, the remote
 * config stand-in's URL setting and the Pusher host setting pointing at it. A test that takes it down puts a new one on the same port.
 */
var stubServer: StubServer = run {
    trustThisServer()
    StubServer().start().also {
        System.setProperty(BASE_URL_SETTING, it.url)
        System.setProperty(REMOTE_CONFIG_URL_SETTING, "${it.url}/remote_config")
        System.setProperty(PUSHER_HOST_SETTING, it.pusher.hostAndPort)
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
/** The WebView of the shown screen. */
fun FragmentActivity.shownWebView(): WebView = shownScreen()!!.requireView().findViewById(R.id.web_view)!!

/** Follows a link on the shown screen's page, as its WebView hands the link to its client. */
fun FragmentActivity.follow(url: String) = followLink(shownScreen()!!, url)

/** A browser and the system's share chooser on the device, so links handed to other apps start them. */
fun installBrowser() {
    val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    for ((component, action) in listOf("org.example.browser" to Intent.ACTION_VIEW, "android" to Intent.ACTION_CHOOSER)) {
        val activity = ComponentName(component, "$component.Main").also { packages.addActivityIfNotPresent(it) }
        packages.addIntentFilterForActivity(activity, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            if (action == Intent.ACTION_VIEW) addDataScheme("https")
        })
    }
}

/** Starts the app logged in as Alex, then opens [path] of the site from the search tab as the app's own links do. */
fun startOnPage(path: String, app: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity {
    val activity = app.setup().get()
    logInAs("session-alex", "flatmates-session-alex")
    activity.shownScreen()!!.navigateToWebView(path)
    idle()
    return activity
}

/** Turns SDUI conversations off in the server's remote config, so messages are the web app's pages again. */
fun useWebMessages() {
    stubServer.sdui.remoteConfig["MinSupportedSDUIVersion"] = ""
}
