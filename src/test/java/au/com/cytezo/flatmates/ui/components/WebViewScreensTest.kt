/*
 * Checks, screen by screen, what each web view screen does with the links its page follows and how
 * it starts. Most tests open a page with startOnPage, follow a link on the stub server's host and
 * check the screen that results: whether it pops back to Search, stays or opens the browser.
 * Lifecycle tests keep the activity controller so they can stop and restart it. Review requests
 * are observed on the shared ReviewNotifier stream and counted only from the moment of observing.
 */
package au.com.cytezo.flatmates.ui.components

import au.com.cytezo.flatmates.useWebMessages
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.follow
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.installBrowser
import au.com.cytezo.flatmates.review.ReviewNotifier
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.shownWebView
import au.com.cytezo.flatmates.startLoggedIn
import au.com.cytezo.flatmates.startOnPage
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.ui.components.info.InfoFragment
import au.com.cytezo.flatmates.ui.components.inspections.InspectionsFragment
import au.com.cytezo.flatmates.ui.components.listing.ListingDetailsFragment
import au.com.cytezo.flatmates.ui.components.listing.MyListingsFragment
import au.com.cytezo.flatmates.ui.components.messages.MessagesFragment
import au.com.cytezo.flatmates.ui.components.plan.UpdatePlanFragment
import au.com.cytezo.flatmates.ui.components.profile.AccountSettingsFragment
import au.com.cytezo.flatmates.ui.components.profile.PaymentHistoryFragment
import au.com.cytezo.flatmates.ui.components.search.SearchFilterFragment
import au.com.cytezo.flatmates.ui.components.search.SearchFragment
import au.com.cytezo.flatmates.ui.components.search.SearchResultsFragment
import au.com.cytezo.flatmates.ui.components.verify.VerifyMobileFragment
import au.com.cytezo.flatmates.utils.navigateToWebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each web view screen's own rule for the links its page follows and for its start. */
@RunWith(RobolectricTestRunner::class)
class WebViewScreensTest {

    @Before
    fun webMessages() = useWebMessages()

    /**
     * A getter reads the stub server's URL at each use instead of keeping it from construction.
     */
    private val base get() = stubServer.url

    /** The review requests made from now on (observing first delivers the one an earlier test left). */
    private fun reviewRequests() = mutableListOf<Unit>().also { seen ->
        ReviewNotifier.reviewRequests.observeForever { seen += it }
        // Clearing after observing drops any value delivered at once, so only requests made
        // afterwards are counted.
        seen.clear()
    }

    @Test
    fun listingDetailsSharesTheSiteUrlAndItsHomeAndReviewLinksPopBack() {
        // The share action starts an outside activity, which needs a resolver in place.
        installBrowser()
        val activity = startOnPage("/P123")
        assertTrue(activity.shownScreen() is ListingDetailsFragment)
        // The share item is run through the toolbar menu just as a tap on it would be.
        activity.shownScreen()!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_share, 0)
        // The started activity is a chooser, and the share intent itself is carried in its
        // EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the public site URL, without the /webviews prefix the screen loads.
        assertEquals("$base/P123", shared.getStringExtra(Intent.EXTRA_TEXT))
        activity.follow("$base/")
        assertTrue(activity.shownScreen() is SearchFragment)

        // Listing details is opened again from Search so its review link can be checked too.
        activity.shownScreen()!!.navigateToWebView("/P123")
        idle()
        val reviews = reviewRequests()
        activity.follow("$base/review")
        // Exactly one request is expected, and the screen pops back as well.
        assertEquals(1, reviews.size)
        assertTrue(activity.shownScreen() is SearchFragment)
    }

    @Test
    fun inspectionsPopBackOnAListingLink() {
        val activity = startOnPage("/P123/inspections/settings")
        assertTrue(activity.shownScreen() is InspectionsFragment)
        activity.follow("$base/P123")
        assertTrue(activity.shownScreen() is SearchFragment)
    }

    @Test
    fun infoOpensEveryLinkInTheBrowser() {
        installBrowser()
        val activity = startOnPage("/info")
        activity.follow("$base/info/faq")
        // The link goes to the browser while the Info screen stays shown.
        assertEquals(Uri.parse("$base/info/faq"), shadowOf(activity).nextStartedActivity.data)
        assertTrue(activity.shownScreen() is InfoFragment)
    }

    @Test
    fun verifyMobilePopsBackOnAnyLink() {
        val activity = startOnPage("/verify-mobile")
        assertTrue(activity.shownScreen() is VerifyMobileFragment)
        // The page's own done link is enough to pop back; the path isn't checked.
        activity.follow("$base/webviews/verify-mobile/done")
        assertTrue(activity.shownScreen() is SearchFragment)
    }

    @Test
    fun updatePlanPopsBackOnPauseOrResumeSuccess() {
        val activity = startOnPage("/pause-plan")
        // Each pair is the page to open and the success link that must pop it; each round starts
        // again from Search.
        for ((path, success) in listOf("/pause-plan" to "pause-plan/success", "/resume-plan" to "resume-plan/success")) {
            activity.shownScreen()!!.navigateToWebView(path)
            idle()
            assertTrue(activity.shownScreen() is UpdatePlanFragment)
            activity.follow("$base/webviews/$success")
            assertTrue(activity.shownScreen() is SearchFragment)
        }
    }

    @Test
    fun accountSettingsAsksForAReviewAndPopsBackOnTheReviewLink() {
        val activity = startOnPage("/me/settings")
        assertTrue(activity.shownScreen() is AccountSettingsFragment)
        val reviews = reviewRequests()
        activity.follow("$base/review")
        assertEquals(1, reviews.size)
        assertTrue(activity.shownScreen() is SearchFragment)
    }

    @Test
    fun paymentHistoryReloadsOnEveryStart() {
        // The controller is kept so the test can drive pause, stop and restart on the same
        // activity.
        val app = Robolectric.buildActivity(MainActivity::class.java)
        val activity = startOnPage("/me/payment-history", app)
        assertTrue(activity.shownScreen() is PaymentHistoryFragment)
        activity.follow("$base/me/payment-history/2024")
        // A followed link loads inside the same screen, under /webviews.
        assertEquals("$base/webviews/me/payment-history/2024", shadowOf(activity.shownWebView()).lastLoadedUrl)
        app.pause().stop().restart().resume()
        idle()
        // After the restart the screen loads its start page again, not the page last followed.
        assertEquals("$base/webviews/me/payment-history", shadowOf(activity.shownWebView()).lastLoadedUrl)
    }

    @Test
    fun messagesClearTheNotificationsOnEveryStart() {
        val app = Robolectric.buildActivity(MainActivity::class.java)
        val activity = startOnPage("/messages", app)
        assertTrue(activity.shownScreen() is MessagesFragment)
        val notifications = activity.getSystemService(NotificationManager::class.java)!!
        // A notification is posted after the screen is shown, so only the restart can clear it.
        notifications.notify(1, Notification.Builder(activity, "messages").setSmallIcon(R.drawable.ic_close).build())
        app.pause().stop().restart().resume()
        idle()
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun searchFilterHandsAResultsLinkToTheSearchScreenWhichOpensIt() {
        val activity = startLoggedIn("session-alex", "flatmates-session-alex", R.id.tab_search)
        activity.findViewById<View>(R.id.search_button)!!.performClick()
        idle()
        assertTrue(activity.shownScreen() is SearchFilterFragment)
        activity.follow("$base/rooms/sydney")
        assertTrue(activity.shownScreen() is SearchResultsFragment)
        // The results screen loads the filter's link under /webviews.
        assertEquals("$base/webviews/rooms/sydney", shadowOf(activity.shownWebView()).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back returns to Search, not to the filter, so the filter isn't left beneath the results.
        assertTrue(activity.shownScreen() is SearchFragment)
    }

    @Test
    fun myListingsCreateListingButtonOpensTheSheet() {
        val activity = startOnPage("/me/listings")
        val myListings = activity.shownScreen() as MyListingsFragment
        myListings.requireView().findViewById<View>(R.id.create_listing)!!.performClick()
        idle()
        // The sheet is a destination of the screen's nav graph.
        assertEquals(R.id.createListingSheet, myListings.findNavController().currentDestination!!.id)
    }
}
