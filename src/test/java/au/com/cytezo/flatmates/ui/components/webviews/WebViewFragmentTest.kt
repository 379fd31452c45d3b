package au.com.cytezo.flatmates.ui.components.webviews

import au.com.cytezo.flatmates.useWebMessages
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.webkit.WebResourceResponse
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.follow
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.installBrowser
import au.com.cytezo.flatmates.pageRequest
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.shownWebView
import au.com.cytezo.flatmates.startOnPage
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.components.auth.WelcomeFragment
import au.com.cytezo.flatmates.ui.components.listing.ListingDetailsFragment
import au.com.cytezo.flatmates.ui.components.search.SearchFragment
import au.com.cytezo.flatmates.ui.components.search.SearchResultsFragment
import au.com.cytezo.flatmates.ui.components.verify.VerifyMobileFragment
import au.com.cytezo.flatmates.utils.navigateToWebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {

    @Before
    fun webMessages() = useWebMessages()

    private val base get() = stubServer.url

    /** The enter animation of the transaction that showed [screen], as its navigation host recorded it. */
    private fun enterAnim(screen: Fragment): Any = screen.parentFragmentManager.run {
        val shown = getBackStackEntryAt(backStackEntryCount - 1)
        FragmentTransaction::class.java.getDeclaredField("mEnterAnim").apply { isAccessible = true }.get(shown)
    }

    @Test
    fun linksOpenTheirScreenReloadInPlaceOrLeaveForTheBrowser() {
        installBrowser()
        val activity = startOnPage("/rooms/sydney")
        val results = activity.shownScreen() as SearchResultsFragment
        assertEquals(R.anim.slide_in_right, enterAnim(results))
        activity.follow("$base/rooms/melbourne")
        assertSame(results, activity.shownScreen())
        assertEquals("$base/webviews/rooms/melbourne", shadowOf(activity.shownWebView()).lastLoadedUrl)

        activity.follow("$base/gold-coast")
        assertEquals("Gold Coast", activity.supportActionBar!!.title)
        val loading = activity.shownScreen()!!.requireView().findViewById<ImageView>(R.id.loading_view)!!
        assertEquals(R.drawable.city_search_results_loading, shadowOf(loading.drawable).createdFromResId)

        activity.follow("$base/P123")
        assertTrue(activity.shownScreen() is ListingDetailsFragment)
        val webView = activity.shownWebView()
        assertEquals("$base/webviews/P123", shadowOf(webView).lastLoadedUrl)
        assertTrue(shadowOf(webView).lastAdditionalHttpHeaders.containsKey("XFM-USER-AGENT"))
        activity.follow("https://m.facebook.com/sharer")
        assertEquals("https://m.facebook.com/sharer", shadowOf(webView).lastLoadedUrl)
        activity.follow("https://elsewhere.example/page")
        assertEquals(Uri.parse("https://elsewhere.example/page"), shadowOf(activity).nextStartedActivity.data)

        activity.follow("$base/login")
        idle()
        assertTrue(activity.shownScreen() is WelcomeFragment)
    }

    @Test
    fun aPageErrorShowsTheErrorViewWhoseRetryReloadsAndA401LogsOut() {
        val activity = startOnPage("/me/change-password")
        val webView = activity.shownWebView()
        val client = shadowOf(webView).webViewClient
        activity.follow("$base/me/change-password/sent")
        assertEquals("$base/webviews/me/change-password/sent", shadowOf(webView).lastLoadedUrl)
        fun error(status: Int) = client.onReceivedHttpError(
            webView, pageRequest(webView.url!!), WebResourceResponse("text/html", "utf-8", status, "Error", emptyMap(), null)
        )

        error(500)
        client.onPageCommitVisible(webView, webView.url)
        val errorView = activity.shownScreen()!!.requireView().findViewById<View>(R.id.error_view)!!
        assertTrue(errorView.isShown)
        assertFalse(webView.isShown)
        errorView.findViewById<View>(R.id.error_action)!!.performClick()
        assertEquals("$base/webviews/me/change-password", shadowOf(webView).lastLoadedUrl)

        error(401)
        idle()
        assertTrue(activity.shownScreen() is WelcomeFragment)
    }

    @Test
    fun theToolbarShowsTitleAndIconByConfigGoesBackAndAsksFirstWhenConfigured() {
        val activity = startOnPage("/me/change-password")
        val toolbar = activity.shownScreen()!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals(activity.getString(R.string.change_password), toolbar.title)
        assertEquals(R.drawable.ic_arrow_back, shadowOf(toolbar.navigationIcon).createdFromResId)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        tabs.selectedItemId = R.id.tab_messages
        idle()
        val messagesBar = activity.shownScreen()!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals(activity.getString(R.string.messages_title), messagesBar.title)
        assertNull(messagesBar.navigationIcon)
        tabs.selectedItemId = R.id.tab_search
        idle()
        toolbarNavigation(toolbar).performClick()
        idle()
        assertTrue(activity.shownScreen() is SearchFragment)

        activity.shownScreen()!!.navigateToWebView("/verify-mobile")
        idle()
        val verify = activity.shownScreen() as VerifyMobileFragment
        val closeBar = verify.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals(R.drawable.ic_close, shadowOf(closeBar.navigationIcon).createdFromResId)
        toolbarNavigation(closeBar).performClick()
        idle()
        val asked = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(asked.isShowing)
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertSame(verify, activity.shownScreen())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(again !== asked && again.isShowing)
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.shownScreen() is SearchFragment)
    }

    /** The toolbar's navigation button: the ImageButton showing its navigation icon. */
    private fun toolbarNavigation(toolbar: Toolbar): View =
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton && it.drawable === toolbar.navigationIcon }
}
