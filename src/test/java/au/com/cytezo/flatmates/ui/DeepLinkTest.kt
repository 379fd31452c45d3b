/*
 * Checks where each kind of incoming link lands: the tab that gets selected, the screen that is
 * shown and, for web screens, the page URL that is loaded. Each test builds the activity with a
 * VIEW intent for a path on the stub server's host, then logs in. Web-message and SDUI
 * conversation links are tested under different configurations. A link the app doesn't handle must
 * be handed to an outside activity.
 */
package au.com.cytezo.flatmates.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.idleUntil
import au.com.cytezo.flatmates.logInAs
import au.com.cytezo.flatmates.sdui.initial.presentation.SDUIMessageDetailsFragment
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.useWebMessages
import au.com.cytezo.flatmates.ui.components.listing.ListingDetailsFragment
import au.com.cytezo.flatmates.ui.components.messages.MessageDetailsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /** Opens the app from outside with a link, as the manifest's filter hands it over, and logs in. */
    private fun open(path: String): MainActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${stubServer.url}$path"))
        // setup() runs create, start and resume, so the link is handled at launch, before any
        // login.
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // The login comes after the activity already holds the link, yet the tests expect the
        // link's own screen afterwards.
        logInAs("session-alex", "flatmates-session-alex")
        return activity
    }

    /**
     * The !! fails the test at once if the layout has no bottom navigation.
     */
    private fun MainActivity.selectedTab() = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId

    /**
     * This reads the URL recorded on the Robolectric shadow of the shown screen's WebView; it
     * throws if no screen is shown or the screen has no web_view.
     */
    private fun MainActivity.loadedUrl() =
        shadowOf(shownScreen()!!.requireView().findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl

    @Test
    fun aListingLinkOpensListingDetailsInTheSearchTab() {
        val activity = open("/P1234")
        assertEquals(R.id.tab_search, activity.selectedTab())
        assertTrue(activity.shownScreen() is ListingDetailsFragment)
        // The site path /P1234 is loaded from the same host under /webviews.
        assertEquals("${stubServer.url}/webviews/P1234", activity.loadedUrl())
    }

    @Test
    fun aMessageLinkOpensMessageDetailsInTheMessagesTab() {
        // Web messages must be chosen before the activity starts, or the message link would open
        // the SDUI conversation.
        useWebMessages()
        val activity = open("/messages/77")
        assertEquals(R.id.tab_messages, activity.selectedTab())
        assertTrue(activity.shownScreen() is MessageDetailsFragment)
    }

    @Test
    fun withSduiConversationsAMessageLinkOpensTheConversationInTheMessagesTab() {
        // On, as the server's config is seeded; another test here may have turned them off.
        stubServer.sdui.remoteConfig["MinSupportedSDUIVersion"] = "1.5.0"
        val activity = open("/messages/501")
        // The SDUI conversation screen appears only after asynchronous work, so the test idles
        // until it is shown instead of checking once.
        idleUntil { activity.shownScreen() is SDUIMessageDetailsFragment }
        assertEquals(R.id.tab_messages, activity.selectedTab())
    }

    @Test
    fun aLinkTheAppLeavesToTheWebOpensTheBrowser() {
        val browser = Intent(Intent.ACTION_VIEW, Uri.parse("${stubServer.url}/value-my-room"))
        // Without a resolver registered for this exact intent, the shadow package manager finds no
        // activity that could open the link outside the app.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(browser, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        val activity = open("/value-my-room")
        // Only the URI is compared, so the test holds whatever component or flags the app puts on
        // the intent it starts.
        assertEquals(browser.data, shadowOf(activity).nextStartedActivity.data)
    }
}
