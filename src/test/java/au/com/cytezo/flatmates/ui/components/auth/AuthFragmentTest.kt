package au.com.cytezo.flatmates.ui.components.auth

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.pageRequest
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.ui.components.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthFragmentTest {

    @Test
    fun fmAppLinkLogsInOnceThePageHasSetTheSessionCookies() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.login_button)!!.performClick()
        idle()

        val auth = activity.shownScreen() as AuthFragment
        val webView = auth.requireView().findViewById<WebView>(R.id.web_view)!!
        assertEquals("${stubServer.url}/webviews/login", shadowOf(webView).lastLoadedUrl)
        // Only the names of the extra headers are checked, not their values.
        assertTrue(shadowOf(webView).lastAdditionalHttpHeaders.keys.containsAll(listOf("XFM-USER-AGENT", "XFM-TIME-ZONE")))

        // This is the client the screen installed, so calling it runs the same path a link tapped
        // on the page would.
        val client = shadowOf(webView).webViewClient
        client.shouldOverrideUrlLoading(webView, pageRequest("fm-app://logged-in"))
        idle()
        // Without session cookies the logged-in link is ignored and the auth screen stays.
        assertTrue(activity.shownScreen() is AuthFragment)

        CookieManager.getInstance().setCookie(stubServer.url, "_session=session-alex")
        CookieManager.getInstance().setCookie(stubServer.url, "_flatmates_session=flatmates-session-alex")
        // The same link now finds both cookies for the stub server's host and moves on to Search.
        client.shouldOverrideUrlLoading(webView, pageRequest("fm-app://logged-in"))
        idle()
        assertTrue(activity.shownScreen() is SearchFragment)
    }

    @Test
    fun createAccountOpensTheJoinPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.create_account)!!.performClick()
        idle()

        val webView = activity.shownScreen()!!.requireView().findViewById<WebView>(R.id.web_view)!!
        // The join page is loaded under /webviews on the stub server's host.
        assertEquals("${stubServer.url}/webviews/join", shadowOf(webView).lastLoadedUrl)
    }
}
