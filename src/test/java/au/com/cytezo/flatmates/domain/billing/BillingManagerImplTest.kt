/*
 * Drives BillingManagerImpl with a recording billing client and purchase repository to check three
 * things: how a purchase in flight holds back pending-purchase checks, which product identifier
 * each purchase launches, and which failures get reported. The client never calls back, so each
 * test feeds billing results to the manager through onResult by hand. The listener added in init
 * collects every PurchaseState the manager announces. Because the manager's coroutines run on an
 * unconfined test dispatcher, each call's effects can be asserted as soon as it returns.
 */
package au.com.cytezo.flatmates.domain.billing

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import au.com.cytezo.flatmates.data.DataResponse
import au.com.cytezo.flatmates.framework.FMPrefStoreImpl
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A Play Store that records what is asked of it and answers nothing by itself. */
private class RecordingClient : FMBillingClient {
    /**
     * Product identifiers passed to purchaseProduct, in call order.
     */
    val launched = mutableListOf<String>()
    /**
     * Counts how often a pending-purchase check reached the client. It stays 0 while the manager
     * holds checks back.
     */
    var pendingChecks = 0
    override fun setListener(listener: FMBillingClient.BillingResultListener) {}
    override fun resetListener() {}
    override suspend fun connectToPlayStore() = true
    override suspend fun disconnectFromPlayStore() {}
    override suspend fun fetchProducts(skuIdentifiers: List<String>) {}
    override suspend fun checkForPendingPurchases(billingResultListener: FMBillingClient.BillingResultListener) {
        pendingChecks++
    }
    override fun purchaseProduct(skuIdentifier: String, activity: Activity) {
        launched += skuIdentifier
    }
    override suspend fun acknowledgeProductConsumption(purchaseToken: String) {}
}

/** A server whose offer is valid and which records the failures reported to it. */
private class RecordingRepository : PurchaseRepository {
    val failures = mutableListOf<String>()
    override suspend fun verifyPurchase(planName: String, boostId: String?, purchaseToken: String) =
        PurchaseVerificationResult.Error
    override suspend fun trackPurchaseFailure(planName: String, boostId: String?, failureCode: Int, failureReason: String): DataResponse<Unit> {
        // Records plan, boost id and code as one string, so a test compares a whole report at
        // once. A null boost id prints as "null".
        failures += "$planName $boostId $failureCode"
        return DataResponse.Success(Unit)
    }
    override suspend fun checkOfferValidity() = OfferValidityResult.Valid
}

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BillingManagerImplTest {

    private val client = RecordingClient()
    private val repository = RecordingRepository()
    private val manager = BillingManagerImpl(
        FMPrefStoreImpl(ApplicationProvider.getApplicationContext()), client, repository,
        TestScope(UnconfinedTestDispatcher())
    )
    private val told = mutableListOf<PurchaseState>()
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    init {
        manager.addListener(object : BillingManager.Listener {
            override fun onResult(state: PurchaseState) {
                told += state
            }
        })
    }

    @Test
    fun pendingChecksWaitWhileAPurchaseIsInFlightAndResumeOnceItIsAborted() {
        manager.purchaseUpgradePlan("full", activity)
        manager.checkForPendingPurchases()
        // The plan name "full" is launched as the prefixed product identifier. The pending check
        // asked for while that purchase is open never reaches the client.
        assertEquals(listOf("com.cytezo.flatmates.full"), client.launched)
        assertEquals(0, client.pendingChecks)

        // An abort ends the open purchase without telling listeners a state and without a failure
        // report, as the asserts below expect. Only after it does a pending check go through.
        manager.onResult(FMBillingResult.Abort)
        manager.checkForPendingPurchases()

        assertEquals(1, client.pendingChecks)
        assertEquals(emptyList<PurchaseState>(), told)
        assertEquals(emptyList<String>(), repository.failures)
    }

    @Test
    fun alreadyOwnedBoostIsToldReportedWithItsListingAndEndsThePurchase() {
        manager.purchaseBoost("42", activity)
        // An already-owned result is told to listeners and reported under plan name property_boost
        // with the boost id 42 and the code 7. It also ends the purchase, so the check that
        // follows reaches the client.
        manager.onResult(FMBillingResult.ItemAlreadyOwned(7, "Item is already owned by the user"))
        manager.checkForPendingPurchases()

        assertEquals(listOf<PurchaseState>(PurchaseState.ItemAlreadyOwned), told)
        assertEquals(listOf("property_boost 42 7"), repository.failures)
        assertEquals(1, client.pendingChecks)
    }

    @Test
    fun unpaidOfferIsReportedAsTheOffersFailure() = runTest {
        manager.purchaseOffer(activity)
        // An error during an offer purchase is reported under plan name offer with no boost id,
        // and listeners get a single Error state.
        manager.onResult(FMBillingResult.Error(3, "Billing not setup on the device"))

        assertEquals(listOf("com.cytezo.flatmates.offer"), client.launched)
        assertEquals(listOf("offer null 3"), repository.failures)
        assertEquals(listOf<PurchaseState>(PurchaseState.Error), told)
    }
}
