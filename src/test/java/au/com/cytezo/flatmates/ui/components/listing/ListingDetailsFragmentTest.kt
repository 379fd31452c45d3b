/*
 * Checks that a boost paid for from a listing page is verified with the server for that listing,
 * and that the page reloads and the confirmation text appears. The test gets to the listing
 * through a recent search and its results. It then blanks the WebView, so only a real reload can
 * bring the listing URL back. The billing client's test responder answers any purchase with a
 * fixed receipt.
 */
package au.com.cytezo.flatmates.ui.components.listing

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.followLink
import au.com.cytezo.flatmates.logInAs
import au.com.cytezo.flatmates.screenTexts
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.ui.components.search.SearchResultsFragment
import au.com.cytezo.flatmates.idleUntil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListingDetailsFragmentTest {

    @After
    fun unpaid() {
        // The responder is static, so it is cleared to keep later tests from buying without
        // meaning to.
        BillingClient.testPurchaseResponder = null
    }

    @Test
    fun paidBoostIsVerifiedForThatListingAndThePageReloads() {
        // Every SKU asked for is answered with a purchase carrying the same receipt.
        BillingClient.testPurchaseResponder = { sku -> Purchase(sku, "receipt-boost-1") }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logInAs("session-alex", "flatmates-session-alex")
        val recent = activity.findViewById<RecyclerView>(R.id.previous_search_list)!!
        // The recent-search list fills in asynchronously, so the test waits for its first row.
        idleUntil { recent.childCount > 0 }
        recent.getChildAt(0).performClick()
        idleUntil { activity.shownScreen() is SearchResultsFragment }
        followLink(activity.shownScreen()!!, "${stubServer.url}/P42")
        val listing = activity.shownScreen() as ListingDetailsFragment
        val webView = listing.requireView().findViewById<WebView>(R.id.web_view)!!
        // After this the WebView's last URL is about:blank, so the later check can only pass if
        // the page is loaded again.
        webView.loadUrl("about:blank")

        // The listing id 42 at the end of the link is the boost's target.
        followLink(listing, "${stubServer.url}/webviews/payments/boost/42")

        idleUntil { screenTexts(activity.window.decorView).contains("Your listing is boosted to the top for 7 days.") }
        assertEquals("${stubServer.url}/webviews/P42", shadowOf(webView).lastLoadedUrl)
        assertTrue(stubServer.payments.purchases.any {
            // The boost id is recorded as the string "42", as taken from the link's path.
            it["member_id"] == 101 && it["plan_option_id"] == "property_boost" && it["property_boost_id"] == "42"
        })
    }
}
