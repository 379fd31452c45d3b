/*
 * Checks the create-listing flow started from My listings. A sheet offers the property or person
 * listing, and back asks a different exit question depending on the page shown. Links to plans,
 * listings or My listings leave the flow. The create helper opens the sheet and picks an option.
 * The back helper presses back, answers the exit dialog and returns its message, so each step can
 * be checked against the string that page should bring up.
 */
package au.com.cytezo.flatmates.ui.components.listing

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.DialogFragment
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.follow
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.shownWebView
import au.com.cytezo.flatmates.startOnPage
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.MainActivity
import au.com.cytezo.flatmates.ui.components.plan.PurchasePlanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CreateListingFragmentTest {

    private val base get() = stubServer.url

    /** From My listings, opens the create-listing sheet and picks [option]. */
    private fun MainActivity.create(option: Int) {
        val myListings = shownScreen() as MyListingsFragment
        myListings.requireView().findViewById<View>(R.id.create_listing)!!.performClick()
        idle()
        // single() fails the test unless exactly one dialog fragment, the sheet, is open.
        val sheet = myListings.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        sheet.requireView().findViewById<View>(option)!!.performClick()
        idle()
    }

    /** Presses back and answers the exit dialog with [button]; returns the dialog's message. */
    private fun MainActivity.back(button: Int): CharSequence {
        onBackPressedDispatcher.onBackPressed()
        idle()
        // The cast assumes the back press brought up a framework AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(button).performClick()
        idle()
        // The message is read after the button is pressed, from the same dialog object.
        return shadowOf(dialog).message
    }

    @Test
    fun sheetOptionsOpenTheListingPagesAndBackAsksAsThePageSays() {
        val activity = startOnPage("/me/listings")
        activity.create(R.id.create_property_listing)
        assertEquals("$base/webviews/list-place", shadowOf(activity.shownWebView()).lastLoadedUrl)
        assertEquals(activity.getString(R.string.property_listing_title), activity.supportActionBar!!.title)
        // Each path stands for a stage of the listing, and its message is the one back must show
        // there, for example "/list-place/123/about" gives the draft-created message.
        val messages = mapOf(
            "/list-place/about" to R.string.listing_exit_draft_not_created_confirmation_message,
            "/list-place/123/about" to R.string.listing_exit_draft_created_confirmation_message,
            "/preview-listing/P123" to R.string.listing_exit_listing_saved_confirmation_message,
            "/list-place/123/about/preview" to R.string.listing_exit_ready_to_preview_confirmation_message
        )
        for ((path, message) in messages) {
            activity.follow("$base$path")
            assertEquals("$base/webviews$path", shadowOf(activity.shownWebView()).lastLoadedUrl)
            // The negative button keeps the member on the listing page, as the next check shows.
            assertEquals(activity.getString(message), activity.back(DialogInterface.BUTTON_NEGATIVE))
            assertTrue(activity.shownScreen() is CreateListingFragment)
        }
        // A query parameter with no value, and a trailing "&", load like any other page.
        activity.follow("$base/list-place/123/about?photos&")
        assertEquals("$base/webviews/list-place/123/about?photos&", shadowOf(activity.shownWebView()).lastLoadedUrl)
        // The positive button leaves the flow and returns to My listings.
        activity.back(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.shownScreen() is MyListingsFragment)

        activity.create(R.id.create_person_listing)
        assertEquals("$base/webviews/find-place", shadowOf(activity.shownWebView()).lastLoadedUrl)
        // The person listing's pages get the one generic exit message.
        assertEquals(activity.getString(R.string.listing_exit_generic_confirmation_message), activity.back(DialogInterface.BUTTON_POSITIVE))
        assertTrue(activity.shownScreen() is MyListingsFragment)
    }

    @Test
    fun planUpgradeListingAndMyListingsLinksLeaveTheScreenForTheirPages() {
        val activity = startOnPage("/me/listings")
        activity.create(R.id.create_property_listing)
        // The next parameter is URL-encoded here and must reach the plans page unchanged.
        activity.follow("$base/plans?next=%2Flist-place%2F123%2Fabout")
        assertTrue(activity.shownScreen() is PurchasePlanFragment)
        assertEquals("$base/webviews/plans?next=%2Flist-place%2F123%2Fabout", shadowOf(activity.shownWebView()).lastLoadedUrl)
        assertEquals(activity.getString(R.string.upgrade_exit_confirmation_message), activity.back(DialogInterface.BUTTON_POSITIVE))
        // Leaving the plans page returns to the listing flow, loading the next path decoded:
        // %2Flist-place%2F123%2Fabout becomes /list-place/123/about under /webviews.
        assertTrue(activity.shownScreen() is CreateListingFragment)
        assertEquals("$base/webviews/list-place/123/about", shadowOf(activity.shownWebView()).lastLoadedUrl)

        // A link already under /webviews still opens listing details.
        activity.follow("$base/webviews/P123")
        assertTrue(activity.shownScreen() is ListingDetailsFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back from the listing goes to My listings, so the create-listing screen is no longer
        // beneath it.
        assertTrue(activity.shownScreen() is MyListingsFragment)

        activity.create(R.id.create_person_listing)
        activity.follow("$base/webviews/me/listings")
        // A My listings link ends the flow without an exit dialog.
        assertTrue(activity.shownScreen() is MyListingsFragment)
    }
}
