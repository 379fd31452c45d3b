/*
 * Checks that a purchase already owned when the app starts is sent to the server for verification
 * and then consumed. The owned list is set and the member logged in before the activity is built.
 * Consumption is seen as the test billing client's owned list becoming empty.
 */
package au.com.cytezo.flatmates.ui

import au.com.cytezo.flatmates.logInAs
import au.com.cytezo.flatmates.stubServer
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
class MainViewModelTest {

    @After
    fun nothingOwned() {
        // The owned list is shared static state, so it is reset after each test to keep later
        // tests from starting with a purchase.
        BillingClient.testOwnedPurchases = emptyList()
    }

    @Test
    fun startVerifiesAndConsumesAPurchaseBoughtWhileTheAppWasAway() {
        BillingClient.testOwnedPurchases = listOf(Purchase("com.cytezo.flatmates.pro30", "receipt-pro30-1"))
        // Logging in before the activity is built means the start-up check runs with a session.
        logInAs("session-alex", "flatmates-session-alex")

        Robolectric.buildActivity(MainActivity::class.java).setup()

        // An empty owned list means the purchase was consumed, which comes after the server has
        // been asked to verify it.
        idleUntil { BillingClient.testOwnedPurchases.isEmpty() }
        // The server must have recorded the pro30 option with the same receipt for member 101, the
        // member the assertion expects for Alex's session.
        assertTrue(stubServer.payments.purchases.any {
            it["member_id"] == 101 && it["plan_option_id"] == "pro30" && it["receipt"] == "receipt-pro30-1"
        })
    }
}
