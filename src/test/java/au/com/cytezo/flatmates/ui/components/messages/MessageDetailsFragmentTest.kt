/*
 * Checks offer redemption from a web message thread. While the offer is valid, the offer link must
 * buy and verify it for the signed-in member and show the confirmation. Once the stub server marks
 * the offer ended, the same link must show the expired dialog instead, and that dialog's button
 * opens the plans page. The final count checks that the expired attempt recorded no second
 * purchase.
 */
package au.com.cytezo.flatmates.ui.components.messages

import au.com.cytezo.flatmates.useWebMessages
import android.app.AlertDialog
import android.content.DialogInterface
import android.webkit.WebView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.followLink
import au.com.cytezo.flatmates.startLoggedIn
import au.com.cytezo.flatmates.screenTexts
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.components.plan.PurchasePlanFragment
import au.com.cytezo.flatmates.idleUntil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class MessageDetailsFragmentTest {

    @Before
    fun webMessages() = useWebMessages()

    @After
    fun unpaid() {
        // The responder is static and is cleared so later tests make no purchases.
        BillingClient.testPurchaseResponder = null
    }

    @Test
    fun validOfferIsPaidAndVerifiedAndAnExpiredOneShowsTheDialogThatOpensTheUpgradePage() {
        BillingClient.testPurchaseResponder = { sku -> Purchase(sku, "receipt-offer-1") }
        // Sam's session starts straight on the Messages tab.
        val activity = startLoggedIn("session-sam", "flatmates-session-sam", R.id.tab_messages)
        idleUntil { activity.shownScreen() is MessagesFragment }
        followLink(activity.shownScreen()!!, "${stubServer.url}/messages/77")
        val details = activity.shownScreen() as MessageDetailsFragment

        followLink(details, "${stubServer.url}/payments/offer")

        idleUntil { screenTexts(activity.window.decorView).contains("Offer redeemed! Premium is yours for 30 days.") }
        assertTrue(stubServer.payments.purchases.any {
            // Member 102 is the id the assertion expects for Sam's session.
            it["member_id"] == 102 && it["plan_option_id"] == "offer" && it["receipt"] == "receipt-offer-1"
        })

        // Setting the offer's end to now makes the next attempt an expired offer.
        stubServer.payments.offerEnds[102] = Instant.now()
        followLink(details, "${stubServer.url}/payments/offer")

        // The dialog appears only after asynchronous work, so the test waits for one that is
        // showing.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(screenTexts(dialog.window!!.decorView).contains(activity.getString(R.string.purchase_offer_expired_dialog_title)))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.shownScreen() is PurchasePlanFragment }
        val webView = activity.shownScreen()!!.requireView().findViewById<WebView>(R.id.web_view)!!
        // The plans page is opened with the prompt_view parameter for an expired offer.
        assertEquals("${stubServer.url}/webviews/plans?prompt_view=UpgradeOfferExpired", shadowOf(webView).lastLoadedUrl)
        // One purchase for member 102 means the expired attempt bought nothing.
        assertEquals(1, stubServer.payments.purchases.count { it["member_id"] == 102 })
    }
}
