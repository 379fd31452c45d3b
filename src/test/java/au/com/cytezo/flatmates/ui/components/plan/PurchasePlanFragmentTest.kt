package au.com.cytezo.flatmates.ui.components.plan

import android.view.View
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.followLink
import au.com.cytezo.flatmates.startLoggedIn
import au.com.cytezo.flatmates.screenTexts
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.stubServer
import au.com.cytezo.flatmates.ui.components.profile.ProfileFragment
import au.com.cytezo.flatmates.idleUntil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchasePlanFragmentTest {

    @After
    fun unpaid() {
        BillingClient.testPurchaseResponder = null
    }

    @Test
    fun paidPlanIsVerifiedAtTheServerAndThePlansPageCloses() {
        BillingClient.testPurchaseResponder = { sku -> Purchase(sku, "receipt-full-1") }
        val activity = startLoggedIn("session-sam", "flatmates-session-sam", R.id.tab_profile)
        idleUntil { activity.findViewById<View>(R.id.purchase_cta)?.isShown == true }
        activity.findViewById<View>(R.id.purchase_cta)!!.performClick()
        idleUntil { activity.shownScreen() is PurchasePlanFragment }

        followLink(activity.shownScreen()!!, "${stubServer.url}/webviews/payments/full")

        idleUntil { activity.shownScreen() is ProfileFragment }
        assertTrue(screenTexts(activity.window.decorView).contains("Thanks! Premium is yours for 30 days."))
        assertTrue(stubServer.payments.purchases.any {
            it["member_id"] == 102 && it["plan_option_id"] == "full" && it["receipt"] == "receipt-full-1"
        })
    }
}
